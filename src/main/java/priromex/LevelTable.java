/*
 * Holds the fixed settings the game draws on: a main list of levels, a separate list of bonus
 * levels and an ordered list of raw integer resource ids. All three lists are built once, when the
 * class is first loaded, from literals through Kotlin's listOf. PriroMexAdvance gets the current
 * Level from the view model's currentLevelConfig and walks its SubLevel list by index, so the
 * length of each list decides when a level ends. Changing difficulty means editing the SubLevel
 * triples here, not code elsewhere in this document.
 */
package priromex;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Static difficulty tables. Each Level pairs a number with a list of SubLevel rounds.
 * PriroMexAdvance compares the round counter with the last index of that list, so every level
 * needs at least one round, and its length sets how many rounds the level runs.
 */
public abstract class LevelTable {

    /**
     * Ten main levels whose first value rises in pairs: 65, 65, 75, 75, 85, 85, 90, 90, 95 and 95.
     * Every level in this list has exactly five SubLevel rounds, so the round counter runs from 0
     * to 4. getLastIndex returns 4, so rounds 0 to 3 advance to the next round, and round 4 sends
     * PriroMexAdvance to the level-finish branch. The first SubLevel value stays between 3 and 5,
     * the second between 3 and 9, and the third between 1 and 4. Adding or removing a round
     * changes how many rounds that level plays. An empty list would make getLastIndex return -1,
     * so the level would finish after its first round.
     */
    public static final List<Level> levels = CollectionsKt.listOf(
            new Level(65, CollectionsKt.listOf(
                            new SubLevel(3, 3, 1),
                            new SubLevel(3, 4, 1),
                            new SubLevel(3, 5, 1),
                            new SubLevel(3, 5, 1),
                            new SubLevel(4, 5, 2)
                    ))
                    ,
            new Level(65, CollectionsKt.listOf(
                            new SubLevel(3, 4, 1),
                            new SubLevel(3, 5, 1),
                            new SubLevel(3, 5, 1),
                            new SubLevel(4, 5, 2),
                            new SubLevel(4, 5, 2)
                    ))
                    ,
             new Level(75, CollectionsKt.listOf(
                            new SubLevel(3, 5, 1),
                            new SubLevel(3, 5, 1),
                            new SubLevel(4, 5, 2),
                            new SubLevel(4, 5, 2),
                            new SubLevel(4, 6, 2)
                    ))
             ,
            new Level(75, CollectionsKt.listOf(
                            new SubLevel(3, 5, 1),
                            new SubLevel(4, 5, 2),
                            new SubLevel(4, 5, 2),
                            new SubLevel(4, 6, 2),
                            new SubLevel(4, 6, 2)
                    ))
            ,
            new Level(85, CollectionsKt.listOf(
                            new SubLevel(4, 5, 2),
                            new SubLevel(4, 5, 2),
                            new SubLevel(4, 6, 2),
                            new SubLevel(4, 6, 2),
                            new SubLevel(4, 7, 2)
                    ))
            ,
            new Level(85, CollectionsKt.listOf(
                            new SubLevel(4, 5, 2),
                            new SubLevel(4, 6, 2),
                            new SubLevel(4, 6, 2),
                            new SubLevel(4, 7, 2),
                            new SubLevel(5, 6, 3)
                    ))
            ,
            new Level(90, CollectionsKt.listOf(
                            new SubLevel(4, 5, 2),
                            new SubLevel(4, 6, 2),
                            new SubLevel(4, 7, 2),
                            new SubLevel(5, 6, 3),
                            new SubLevel(5, 7, 3)
                    ))
            ,
            new Level(90, CollectionsKt.listOf(
                            new SubLevel(4, 6, 2),
                            new SubLevel(4, 7, 2),
                            new SubLevel(5, 6, 3),
                            new SubLevel(5, 7, 3),
                            new SubLevel(5, 7, 3)
                    ))
            ,
            new Level(95, CollectionsKt.listOf(
                            new SubLevel(4, 7, 2),
                            new SubLevel(5, 6, 3),
                            new SubLevel(5, 7, 3),
                            new SubLevel(5, 7, 3),
                            new SubLevel(5, 8, 3)
                    ))
             ,
            new Level(95, CollectionsKt.listOf(
                            new SubLevel(5, 6, 3),
                            new SubLevel(5, 7, 3),
                            new SubLevel(5, 7, 3),
                            new SubLevel(5, 8, 3),
                            new SubLevel(5, 9, 4)
                    ))
    );
    /**
     * Three extra levels kept apart from levels. All three use 95 as their first value and have
     * five rounds each, so the same 0-to-4 round counting applies. Every round here has 5 as its
     * first SubLevel value. The third value climbs to 5 in the last round of the third entry,
     * which is above the highest third value in the main list, 4. The lists are separate, so an
     * index into levels never reaches these entries.
     */
    public static final List<Level> bonusLevels = CollectionsKt.listOf(
            new Level(95, CollectionsKt.listOf(
                            new SubLevel(5, 6, 3),
                            new SubLevel(5, 7, 3),
                            new SubLevel(5, 8, 3),
                            new SubLevel(5, 9, 3),
                            new SubLevel(5, 9, 4)
                    ))
            ,
            new Level(95, CollectionsKt.listOf(
                            new SubLevel(5, 7, 3),
                            new SubLevel(5, 7, 3),
                            new SubLevel(5, 8, 3),
                            new SubLevel(5, 8, 4),
                            new SubLevel(5, 9, 4)
                    ))
            ,
            new Level(95, CollectionsKt.listOf(
                            new SubLevel(5, 7, 3),
                            new SubLevel(5, 8, 3),
                            new SubLevel(5, 9, 3),
                            new SubLevel(5, 9, 4),
                            new SubLevel(5, 9, 5)
                    ))
    );

    // Raw resource ids, in the order the game uses them.
    public static final List<Integer> resourceIds = CollectionsKt.listOf(
            2131166217, 2131166045, 2131166053, 2131165809, 2131165866, 2131166699, 2131166791,
            2131166914, 2131165779, 2131165735, 2131166878, 2131166213, 2131166827, 2131166789, 2131166917,
            2131165868, 2131165862, 2131166877, 2131166863, 2131165721, 2131165805, 2131166800, 2131166640,
            2131166876, 2131165731, 2131166637, 2131165858, 2131165867, 2131166216, 2131165865, 2131165788,
            2131166869, 2131165807, 2131166057, 2131166643, 2131165795, 2131166214, 2131166916, 2131165879,
            2131165789, 2131166861, 2131165806, 2131166913, 2131166216, 2131165792
    );
}
