/*
 * Builds three lists of FlagPair values once, during static class initialisation, and exposes them
 * as public static final fields that other code reads by index. Across all three lists the first
 * ids form one unbroken range with no repeats, split as 36, 45 and 46 entries for 127 in total, so
 * each id belongs to exactly one group. Nothing in this class changes the lists after the static
 * block finishes, and it has no instance state.
 */
package app.games2;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Declared abstract, so it cannot be instantiated directly; all its data sits in the static fields
 * below.
 */
public abstract class ResourceLists {

    /**
     * Holds 36 pairs, p1 to p36; index 0 is p1 and index 35 is p36.
     */
    public static final List<FlagPair> firstGroup;
    /**
     * Holds 45 pairs, p37 to p81, in written order.
     */
    public static final List<FlagPair> secondGroup;
    /**
     * Holds 46 pairs, p82 to p127; index 18 is p100, where the lowest run of first ids begins.
     */
    public static final List<FlagPair> thirdGroup;

    // Each pair holds a string resource id and a drawable resource id.
    static {
        // The first nine pairs step by 11 in both ids rather than by 1, so they are spread across
        // the whole range instead of taken from one run.
        FlagPair p1 = new FlagPair(2131821199, 2131165952);
        FlagPair p2 = new FlagPair(2131821210, 2131165963);
        FlagPair p3 = new FlagPair(2131821221, 2131165974);
        FlagPair p4 = new FlagPair(2131821232, 2131165985);
        FlagPair p5 = new FlagPair(2131821243, 2131165996);
        FlagPair p6 = new FlagPair(2131821254, 2131166007);
        FlagPair p7 = new FlagPair(2131821265, 2131166018);
        FlagPair p8 = new FlagPair(2131821276, 2131166029);
        FlagPair p9 = new FlagPair(2131821287, 2131166040);
        // From here the first group switches to the lower part of the range; p10 and p11 sit
        // numerically before p1, which is why list order and id order differ.
        FlagPair p10 = new FlagPair(2131821171, 2131165924);
        FlagPair p11 = new FlagPair(2131821182, 2131165935);
        // p12 to p36 run nearly consecutively, skipping only the ids already used by p1 to p9, so
        // no first id appears twice within this group.
        FlagPair p12 = new FlagPair(2131821191, 2131165944);
        FlagPair p13 = new FlagPair(2131821192, 2131165945);
        FlagPair p14 = new FlagPair(2131821193, 2131165946);
        FlagPair p15 = new FlagPair(2131821194, 2131165947);
        FlagPair p16 = new FlagPair(2131821195, 2131165948);
        FlagPair p17 = new FlagPair(2131821196, 2131165949);
        FlagPair p18 = new FlagPair(2131821197, 2131165950);
        FlagPair p19 = new FlagPair(2131821198, 2131165951);
        FlagPair p20 = new FlagPair(2131821200, 2131165953);
        FlagPair p21 = new FlagPair(2131821201, 2131165954);
        FlagPair p22 = new FlagPair(2131821202, 2131165955);
        FlagPair p23 = new FlagPair(2131821203, 2131165956);
        FlagPair p24 = new FlagPair(2131821204, 2131165957);
        FlagPair p25 = new FlagPair(2131821205, 2131165958);
        FlagPair p26 = new FlagPair(2131821206, 2131165959);
        FlagPair p27 = new FlagPair(2131821207, 2131165960);
        FlagPair p28 = new FlagPair(2131821208, 2131165961);
        FlagPair p29 = new FlagPair(2131821209, 2131165962);
        FlagPair p30 = new FlagPair(2131821211, 2131165964);
        FlagPair p31 = new FlagPair(2131821212, 2131165965);
        FlagPair p32 = new FlagPair(2131821213, 2131165966);
        FlagPair p33 = new FlagPair(2131821214, 2131165967);
        FlagPair p34 = new FlagPair(2131821215, 2131165968);
        FlagPair p35 = new FlagPair(2131821216, 2131165969);
        // p36 ends the first group one id below p37, so the first and second groups meet without a
        // gap.
        FlagPair p36 = new FlagPair(2131821217, 2131165970);
        // Entries go to listOf in the written array order, which is not ascending by id.
        firstGroup = CollectionsKt.listOf(new FlagPair[]{p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21, p22, p23, p24, p25, p26, p27, p28, p29, p30, p31, p32, p33, p34, p35, p36});
        // The second group picks up right after p36 and skips each id already taken by p1 to p9;
        // for example p40 follows p39 past the id used by p3.
        FlagPair p37 = new FlagPair(2131821218, 2131165971);
        FlagPair p38 = new FlagPair(2131821219, 2131165972);
        FlagPair p39 = new FlagPair(2131821220, 2131165973);
        FlagPair p40 = new FlagPair(2131821222, 2131165975);
        FlagPair p41 = new FlagPair(2131821223, 2131165976);
        FlagPair p42 = new FlagPair(2131821224, 2131165977);
        FlagPair p43 = new FlagPair(2131821225, 2131165978);
        FlagPair p44 = new FlagPair(2131821226, 2131165979);
        FlagPair p45 = new FlagPair(2131821227, 2131165980);
        FlagPair p46 = new FlagPair(2131821228, 2131165981);
        FlagPair p47 = new FlagPair(2131821229, 2131165982);
        FlagPair p48 = new FlagPair(2131821230, 2131165983);
        FlagPair p49 = new FlagPair(2131821231, 2131165984);
        FlagPair p50 = new FlagPair(2131821233, 2131165986);
        FlagPair p51 = new FlagPair(2131821234, 2131165987);
        FlagPair p52 = new FlagPair(2131821235, 2131165988);
        FlagPair p53 = new FlagPair(2131821236, 2131165989);
        FlagPair p54 = new FlagPair(2131821237, 2131165990);
        FlagPair p55 = new FlagPair(2131821238, 2131165991);
        FlagPair p56 = new FlagPair(2131821239, 2131165992);
        FlagPair p57 = new FlagPair(2131821240, 2131165993);
        FlagPair p58 = new FlagPair(2131821241, 2131165994);
        FlagPair p59 = new FlagPair(2131821242, 2131165995);
        FlagPair p60 = new FlagPair(2131821244, 2131165997);
        FlagPair p61 = new FlagPair(2131821245, 2131165998);
        FlagPair p62 = new FlagPair(2131821246, 2131165999);
        FlagPair p63 = new FlagPair(2131821247, 2131166000);
        FlagPair p64 = new FlagPair(2131821248, 2131166001);
        FlagPair p65 = new FlagPair(2131821249, 2131166002);
        FlagPair p66 = new FlagPair(2131821250, 2131166003);
        FlagPair p67 = new FlagPair(2131821251, 2131166004);
        FlagPair p68 = new FlagPair(2131821252, 2131166005);
        FlagPair p69 = new FlagPair(2131821253, 2131166006);
        FlagPair p70 = new FlagPair(2131821255, 2131166008);
        FlagPair p71 = new FlagPair(2131821256, 2131166009);
        FlagPair p72 = new FlagPair(2131821257, 2131166010);
        FlagPair p73 = new FlagPair(2131821258, 2131166011);
        FlagPair p74 = new FlagPair(2131821259, 2131166012);
        FlagPair p75 = new FlagPair(2131821260, 2131166013);
        FlagPair p76 = new FlagPair(2131821261, 2131166014);
        FlagPair p77 = new FlagPair(2131821262, 2131166015);
        FlagPair p78 = new FlagPair(2131821263, 2131166016);
        // p79 and p80 jump over the id held by p7, the last gap the second group leaves for the
        // first.
        FlagPair p79 = new FlagPair(2131821264, 2131166017);
        FlagPair p80 = new FlagPair(2131821266, 2131166019);
        FlagPair p81 = new FlagPair(2131821267, 2131166020);
        // Because each list comes from a fresh array literal, list positions equal the order the
        // pairs are written in this block.
        secondGroup = CollectionsKt.listOf(new FlagPair[]{p37, p38, p39, p40, p41, p42, p43, p44, p45, p46, p47, p48, p49, p50, p51, p52, p53, p54, p55, p56, p57, p58, p59, p60, p61, p62, p63, p64, p65, p66, p67, p68, p69, p70, p71, p72, p73, p74, p75, p76, p77, p78, p79, p80, p81});
        // The third group continues the upper run past p81, up to just below the id held by p9,
        // skipping the one held by p8.
        FlagPair p82 = new FlagPair(2131821268, 2131166021);
        FlagPair p83 = new FlagPair(2131821269, 2131166022);
        FlagPair p84 = new FlagPair(2131821270, 2131166023);
        FlagPair p85 = new FlagPair(2131821271, 2131166024);
        FlagPair p86 = new FlagPair(2131821272, 2131166025);
        FlagPair p87 = new FlagPair(2131821273, 2131166026);
        FlagPair p88 = new FlagPair(2131821274, 2131166027);
        FlagPair p89 = new FlagPair(2131821275, 2131166028);
        FlagPair p90 = new FlagPair(2131821277, 2131166030);
        FlagPair p91 = new FlagPair(2131821278, 2131166031);
        FlagPair p92 = new FlagPair(2131821279, 2131166032);
        FlagPair p93 = new FlagPair(2131821280, 2131166033);
        FlagPair p94 = new FlagPair(2131821281, 2131166034);
        FlagPair p95 = new FlagPair(2131821282, 2131166035);
        FlagPair p96 = new FlagPair(2131821283, 2131166036);
        FlagPair p97 = new FlagPair(2131821284, 2131166037);
        FlagPair p98 = new FlagPair(2131821285, 2131166038);
        FlagPair p99 = new FlagPair(2131821286, 2131166039);
        // p100 starts the lowest first ids of the whole table; p100 to p127 fill the gaps below
        // p12, skipping the ids used by p10 and p11.
        FlagPair p100 = new FlagPair(2131821161, 2131165914);
        FlagPair p101 = new FlagPair(2131821162, 2131165915);
        FlagPair p102 = new FlagPair(2131821163, 2131165916);
        FlagPair p103 = new FlagPair(2131821164, 2131165917);
        FlagPair p104 = new FlagPair(2131821165, 2131165918);
        FlagPair p105 = new FlagPair(2131821166, 2131165919);
        FlagPair p106 = new FlagPair(2131821167, 2131165920);
        FlagPair p107 = new FlagPair(2131821168, 2131165921);
        FlagPair p108 = new FlagPair(2131821169, 2131165922);
        FlagPair p109 = new FlagPair(2131821170, 2131165923);
        FlagPair p110 = new FlagPair(2131821172, 2131165925);
        FlagPair p111 = new FlagPair(2131821173, 2131165926);
        FlagPair p112 = new FlagPair(2131821174, 2131165927);
        FlagPair p113 = new FlagPair(2131821175, 2131165928);
        FlagPair p114 = new FlagPair(2131821176, 2131165929);
        FlagPair p115 = new FlagPair(2131821177, 2131165930);
        FlagPair p116 = new FlagPair(2131821178, 2131165931);
        FlagPair p117 = new FlagPair(2131821179, 2131165932);
        FlagPair p118 = new FlagPair(2131821180, 2131165933);
        FlagPair p119 = new FlagPair(2131821181, 2131165934);
        FlagPair p120 = new FlagPair(2131821183, 2131165936);
        FlagPair p121 = new FlagPair(2131821184, 2131165937);
        FlagPair p122 = new FlagPair(2131821185, 2131165938);
        FlagPair p123 = new FlagPair(2131821186, 2131165939);
        FlagPair p124 = new FlagPair(2131821187, 2131165940);
        FlagPair p125 = new FlagPair(2131821188, 2131165941);
        FlagPair p126 = new FlagPair(2131821189, 2131165942);
        FlagPair p127 = new FlagPair(2131821190, 2131165943);
        // Assigned last, after the other two final fields; all three are set before any other
        // class can see this one as initialised.
        thirdGroup = CollectionsKt.listOf(new FlagPair[]{p82, p83, p84, p85, p86, p87, p88, p89, p90, p91, p92, p93, p94, p95, p96, p97, p98, p99, p100, p101, p102, p103, p104, p105, p106, p107, p108, p109, p110, p111, p112, p113, p114, p115, p116, p117, p118, p119, p120, p121, p122, p123, p124, p125, p126, p127});
    }
}
