/*
 * Builds, once at class load, a fixed list of quiz pieces that tie int text values to Archetype
 * constants. Six OptionsStep questions with four options each come first, twelve ArchetypeResult
 * entries follow with one per archetype, and twelve PairStep two-way choices close the list. The
 * static block finishes before archetypes can be read, and entry is the shorthand it uses for
 * options whose third argument is 3.
 */
package app.quiz;

import com.norririx.selbevex.archetype.Archetype;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Abstract with only static members, so it cannot be instantiated itself; callers read archetypes
 * directly.
 */
public abstract class ArchetypeCatalog {
    /**
     * Raw List of OptionsStepBase values in a fixed order: indexes 0 to 5 are the option steps, 6
     * to 17 the results and 18 to 29 the pair steps, 30 elements in all.
     */
    public static final List archetypes;

    static {
        // Every option in the six steps ends up with 3 as its third argument, whether written
        // through entry or spelled out, so the two forms are interchangeable here.
        List firstOptions = CollectionsKt.listOf(new OptionsStepOption[]{
                entry(2131820630, Archetype.CommunityPillar),
                entry(2131820631, Archetype.Hero),
                entry(2131820632, Archetype.Innocent),
                entry(2131820633, Archetype.Creator)});
        // Each OptionsStep takes an int of its own followed by the list of four options.
        OptionsStep firstStep = new OptionsStep(2131820676, firstOptions);
        List secondOptions = CollectionsKt.listOf(new OptionsStepOption[]{
                entry(2131820654, Archetype.Ruler),
                entry(2131820655, Archetype.Caregiver),
                new OptionsStepOption(2131820656, Archetype.Creator, 3),
                entry(2131820657, Archetype.Jester)});
        OptionsStep secondStep = new OptionsStep(2131820686, secondOptions);
        List thirdOptions = CollectionsKt.listOf(new OptionsStepOption[]{
                entry(2131820660, Archetype.Explorer),
                entry(2131820661, Archetype.Rebel),
                entry(2131820662, Archetype.Magician),
                entry(2131820663, Archetype.Lover)});
        OptionsStep thirdStep = new OptionsStep(2131820687, thirdOptions);
        // Across the six steps Creator is offered three times and Magician once; every other
        // archetype appears twice, giving 24 options in total.
        List fourthOptions = CollectionsKt.listOf(new OptionsStepOption[]{
                new OptionsStepOption(2131820664, Archetype.Jester, 3),
                new OptionsStepOption(2131820665, Archetype.Caregiver, 3),
                entry(2131820666, Archetype.Sage),
                new OptionsStepOption(2131820667, Archetype.Innocent, 3)});
        OptionsStep fourthStep = new OptionsStep(2131820688, fourthOptions);
        List fifthOptions = CollectionsKt.listOf(new OptionsStepOption[]{
                new OptionsStepOption(2131820668, Archetype.Hero, 3),
                new OptionsStepOption(2131820669, Archetype.Explorer, 3),
                new OptionsStepOption(2131820670, Archetype.Ruler, 3),
                new OptionsStepOption(2131820671, Archetype.Sage, 3)});
        OptionsStep fifthStep = new OptionsStep(2131820689, fifthOptions);
        List sixthOptions = CollectionsKt.listOf(new OptionsStepOption[]{
                new OptionsStepOption(2131820672, Archetype.CommunityPillar, 3),
                new OptionsStepOption(2131820673, Archetype.Rebel, 3),
                new OptionsStepOption(2131820674, Archetype.Lover, 3),
                new OptionsStepOption(2131820675, Archetype.Creator, 3)});
        OptionsStep sixthStep = new OptionsStep(2131820690, sixthOptions);
        // One result per archetype, twelve in all, each pairing an int with one archetype.
        ArchetypeResult explorerResult = new ArchetypeResult(2131820691, Archetype.Explorer);
        ArchetypeResult caregiverResult = new ArchetypeResult(2131820692, Archetype.Caregiver);
        ArchetypeResult sageResult = new ArchetypeResult(2131820693, Archetype.Sage);
        ArchetypeResult creatorResult = new ArchetypeResult(2131820677, Archetype.Creator);
        ArchetypeResult jesterResult = new ArchetypeResult(2131820678, Archetype.Jester);
        ArchetypeResult rebelResult = new ArchetypeResult(2131820679, Archetype.Rebel);
        ArchetypeResult communityPillarResult = new ArchetypeResult(2131820680, Archetype.CommunityPillar);
        ArchetypeResult rulerResult = new ArchetypeResult(2131820681, Archetype.Ruler);
        ArchetypeResult loverResult = new ArchetypeResult(2131820682, Archetype.Lover);
        ArchetypeResult innocentResult = new ArchetypeResult(2131820683, Archetype.Innocent);
        ArchetypeResult heroResult = new ArchetypeResult(2131820684, Archetype.Hero);
        ArchetypeResult magicianResult = new ArchetypeResult(2131820685, Archetype.Magician);
        // Pair steps offer exactly two options, each with 1 as the third argument instead of the 3
        // used in the option steps.
        PairStep rulerPair = new PairStep(
                new OptionsStepOption(2131820628, Archetype.Ruler, 1),
                new OptionsStepOption(2131820629, Archetype.Sage, 1));
        PairStep communityPillarPair = new PairStep(
                new OptionsStepOption(2131820634, Archetype.CommunityPillar, 1),
                new OptionsStepOption(2131820635, Archetype.Creator, 1));
        PairStep loverPair = new PairStep(
                new OptionsStepOption(2131820636, Archetype.Lover, 1),
                new OptionsStepOption(2131820637, Archetype.Sage, 1));
        PairStep jesterPair = new PairStep(
                new OptionsStepOption(2131820638, Archetype.Jester, 1),
                new OptionsStepOption(2131820639, Archetype.Magician, 1));
        PairStep creatorPair = new PairStep(
                new OptionsStepOption(2131820640, Archetype.Creator, 1),
                new OptionsStepOption(2131820641, Archetype.Ruler, 1));
        PairStep explorerPair = new PairStep(
                new OptionsStepOption(2131820642, Archetype.Explorer, 1),
                new OptionsStepOption(2131820643, Archetype.Rebel, 1));
        PairStep heroPair = new PairStep(
                new OptionsStepOption(2131820644, Archetype.Hero, 1),
                new OptionsStepOption(2131820645, Archetype.Caregiver, 1));
        PairStep innocentPair = new PairStep(
                new OptionsStepOption(2131820646, Archetype.Innocent, 1),
                new OptionsStepOption(2131820647, Archetype.Magician, 1));
        PairStep caregiverPair = new PairStep(
                new OptionsStepOption(2131820648, Archetype.Caregiver, 1),
                new OptionsStepOption(2131820649, Archetype.Innocent, 1));
        // Community pillar and lover each lead two pairs; these second pairs reuse the archetype
        // but take their own text ints and a different partner.
        PairStep secondCommunityPillarPair = new PairStep(
                new OptionsStepOption(2131820650, Archetype.CommunityPillar, 1),
                new OptionsStepOption(2131820651, Archetype.Explorer, 1));
        PairStep secondLoverPair = new PairStep(
                new OptionsStepOption(2131820652, Archetype.Lover, 1),
                new OptionsStepOption(2131820653, Archetype.Jester, 1));
        // The last pair's options are built here and wrapped in a PairStep inline in the list
        // below; it offers Lover and Jester like secondLoverPair, but with different ints.
        OptionsStepOption lastLeft = new OptionsStepOption(2131820658, Archetype.Lover, 1);
        OptionsStepOption lastRight = new OptionsStepOption(2131820659, Archetype.Jester, 1);
        // The order of this array fixes list positions; adding or moving an element shifts every
        // index after it.
        archetypes = CollectionsKt.listOf(new OptionsStepBase[]{firstStep, secondStep, thirdStep, fourthStep, fifthStep, sixthStep,
                explorerResult, caregiverResult, sageResult, creatorResult, jesterResult, rebelResult,
                communityPillarResult, rulerResult, loverResult, innocentResult, heroResult, magicianResult,
                rulerPair, communityPillarPair, loverPair, jesterPair, creatorPair, explorerPair, heroPair,
                innocentPair, caregiverPair, secondCommunityPillarPair, secondLoverPair,
                new PairStep(lastLeft, lastRight)});
    }

    /**
     * Shorthand for an option whose third argument is 3; e.g. entry(x, Archetype.Hero) builds the
     * same content as new OptionsStepOption(x, Archetype.Hero, 3).
     */
    public static final OptionsStepOption entry(int text, Archetype archetype) {
        return new OptionsStepOption(text, archetype, 3);
    }
}
