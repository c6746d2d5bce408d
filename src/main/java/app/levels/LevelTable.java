/*
 * Builds two fixed tables of SubLevel entries once, when the class initializes. levelsByStage
 * holds ten stages and bonusLevels three, and each stage is a list of seven entries. Every entry
 * gives width, height, count and reveal. In every stage the first two entries have reveal 3 and
 * the last five reveal 2.
 */
package app.levels;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class LevelTable {
    /**
     * Outer index is the stage, inner index the sub-level; both come from Kotlin listOf and are
     * exposed only through the read-only List interface.
     */
    public static final List<List<SubLevel>> levelsByStage;
    public static final List<List<SubLevel>> bonusLevels;

    static {
        // Stage 0, the smallest: widths 3 to 4, heights 3 to 5, counts 3 to 5.
        // levelsByStage.get(0).get(0) is width 3, height 3, count 3, reveal 3.
        final List list = CollectionsKt.listOf(new SubLevel[]{new SubLevel(3, 3, 3, 3), new SubLevel(3, 4, 3, 3), new SubLevel(3, 4, 4, 2), new SubLevel(4, 4, 4, 2), new SubLevel(4, 4, 5, 2), new SubLevel(4, 4, 5, 2), new SubLevel(4, 5, 5, 2)});
        final List list2 = CollectionsKt.listOf(new SubLevel[]{new SubLevel(3, 4, 4, 3), new SubLevel(4, 4, 4, 3), new SubLevel(4, 4, 5, 2), new SubLevel(4, 4, 5, 2), new SubLevel(4, 5, 5, 2), new SubLevel(4, 5, 5, 2), new SubLevel(4, 5, 5, 2)});
        final List list3 = CollectionsKt.listOf(new SubLevel[]{new SubLevel(4, 4, 5, 3), new SubLevel(4, 4, 5, 3), new SubLevel(4, 5, 5, 2), new SubLevel(4, 5, 5, 2), new SubLevel(4, 5, 5, 2), new SubLevel(4, 5, 6, 2), new SubLevel(4, 5, 6, 2)});
        final List list4 = CollectionsKt.listOf(new SubLevel[]{new SubLevel(4, 5, 5, 3), new SubLevel(4, 5, 5, 3), new SubLevel(4, 5, 5, 2), new SubLevel(4, 5, 6, 2), new SubLevel(4, 5, 6, 2), new SubLevel(4, 6, 7, 2), new SubLevel(4, 6, 7, 2)});
        final List list5 = CollectionsKt.listOf(new SubLevel[]{new SubLevel(4, 5, 5, 3), new SubLevel(4, 5, 6, 3), new SubLevel(4, 5, 6, 2), new SubLevel(4, 6, 7, 2), new SubLevel(4, 6, 7, 2), new SubLevel(5, 6, 8, 2), new SubLevel(5, 6, 8, 2)});
        final List list6 = CollectionsKt.listOf(new SubLevel[]{new SubLevel(4, 5, 6, 3), new SubLevel(4, 5, 7, 3), new SubLevel(4, 5, 7, 2), new SubLevel(4, 6, 8, 2), new SubLevel(4, 6, 8, 2), new SubLevel(5, 6, 9, 2), new SubLevel(5, 6, 9, 2)});
        final List list7 = CollectionsKt.listOf(new SubLevel[]{new SubLevel(4, 5, 7, 3), new SubLevel(4, 5, 8, 3), new SubLevel(5, 5, 8, 2), new SubLevel(5, 6, 9, 2), new SubLevel(5, 6, 9, 2), new SubLevel(5, 7, 10, 2), new SubLevel(5, 7, 10, 2)});
        // Stage 7 starts with height 4, lower than stage 6's first entry, while its count still
        // rises to 8.
        final List list8 = CollectionsKt.listOf(new SubLevel[]{new SubLevel(4, 4, 8, 3), new SubLevel(4, 5, 9, 3), new SubLevel(5, 5, 9, 2), new SubLevel(5, 6, 10, 2), new SubLevel(5, 6, 10, 2), new SubLevel(5, 7, 11, 2), new SubLevel(5, 8, 11, 2)});
        final List list9 = CollectionsKt.listOf(new SubLevel[]{new SubLevel(4, 5, 9, 3), new SubLevel(4, 5, 10, 3), new SubLevel(5, 5, 10, 2), new SubLevel(5, 6, 11, 2), new SubLevel(5, 6, 11, 2), new SubLevel(5, 8, 12, 2), new SubLevel(5, 8, 12, 2)});
        // Stage 9, the last regular stage: counts 10 to 13 and heights up to 9.
        // levelsByStage.get(9).get(6) is width 5, height 9, count 13, reveal 2.
        final List<SubLevel> list10 = CollectionsKt.listOf(new SubLevel[]{
                new SubLevel(5, 5, 10, 3), new SubLevel(5, 5, 11, 3), new SubLevel(5, 5, 11, 2), new SubLevel(5, 6, 12, 2), new SubLevel(5, 6, 12, 2), new SubLevel(5, 8, 13, 2),
                new SubLevel(5, 9, 13, 2)
        });
        // Position here is the stage index, so list is index 0 and list10 index 9. Any index above
        // 9, or above 6 inside a stage, throws IndexOutOfBoundsException.
        levelsByStage = CollectionsKt.listOf(new List[]{list, list2, list3, list4, list5, list6, list7, list8, list9, list10});
        // Carries on from stage 9's sizes, with heights 6 to 9 and counts 10 to 13.
        final List list11 = CollectionsKt.listOf(new SubLevel[]{new SubLevel(5, 6, 10, 3), new SubLevel(5, 6, 11, 3), new SubLevel(5, 7, 11, 2), new SubLevel(5, 8, 12, 2), new SubLevel(5, 8, 12, 2), new SubLevel(5, 9, 13, 2), new SubLevel(5, 9, 13, 2)});
        // Count drops back to 4 to 11 while height stays 7 to 9, so these boards are tall with
        // fewer items.
        final List list12 = CollectionsKt.listOf(new SubLevel[]{new SubLevel(5, 7, 4, 3), new SubLevel(5, 7, 5, 3), new SubLevel(5, 8, 6, 2), new SubLevel(5, 8, 7, 2), new SubLevel(5, 9, 7, 2), new SubLevel(5, 9, 8, 2), new SubLevel(5, 9, 11, 2)});
        final List list13 = CollectionsKt.listOf(new SubLevel[]{new SubLevel(5, 7, 4, 3), new SubLevel(5, 8, 5, 3), new SubLevel(5, 8, 6, 2), new SubLevel(5, 9, 7, 2), new SubLevel(5, 9, 7, 2), new SubLevel(5, 9, 8, 2), new SubLevel(5, 9, 11, 2)});
        // Only indexes 0 to 2 exist here; list12 and list13 differ only in the heights of their
        // second and fourth entries.
        bonusLevels = CollectionsKt.listOf(new List[]{list11, list12, list13});
    }
}
