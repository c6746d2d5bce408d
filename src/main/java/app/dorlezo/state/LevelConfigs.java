/*
 * Static table of level definitions: ten regular levels and three bonus levels. Each level has an
 * integer from 60 to 105 and a list of five SubLevel rounds. SubLevel takes width, height and
 * colors, so rounds grow from small boards with few colors toward 4 by 6 boards with up to seven
 * colors. DorleZoAdvance treats the last entry of a level's sub-level list as its final round.
 */
package app.dorlezo.state;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class LevelConfigs {
    public static final List<Level> levels;
    public static final List<Level> bonusLevels;

    static {
        // Example: the first regular level opens with a 3 by 3 board of one color and ends with a
        // 5 by 3 board of three colors, while the tenth ends with a 4 by 6 board of seven colors.
        levels = CollectionsKt.listOf(new Level[]{new Level(60, CollectionsKt.listOf(new SubLevel[]{new SubLevel(3, 3, 1), new SubLevel(3, 4, 2), new SubLevel(3, 4, 3), new SubLevel(3, 5, 3), new SubLevel(5, 3, 3)})), new Level(60, CollectionsKt.listOf(new SubLevel[]{new SubLevel(3, 4, 1), new SubLevel(3, 5, 2), new SubLevel(4, 4, 2), new SubLevel(4, 4, 3), new SubLevel(3, 6, 3)})), new Level(70, CollectionsKt.listOf(new SubLevel[]{new SubLevel(3, 5, 2), new SubLevel(4, 4, 2), new SubLevel(4, 4, 3), new SubLevel(3, 6, 4), new SubLevel(3, 6, 4)})), new Level(70, CollectionsKt.listOf(new SubLevel[]{new SubLevel(3, 5, 2), new SubLevel(4, 4, 3), new SubLevel(4, 4, 3), new SubLevel(3, 6, 3), new SubLevel(4, 5, 4)})), new Level(80, CollectionsKt.listOf(new SubLevel[]{new SubLevel(4, 4, 2), new SubLevel(4, 4, 3), new SubLevel(3, 6, 3), new SubLevel(3, 6, 4), new SubLevel(4, 5, 4)})), new Level(80, CollectionsKt.listOf(new SubLevel[]{new SubLevel(4, 4, 2), new SubLevel(3, 6, 3), new SubLevel(3, 6, 4), new SubLevel(4, 5, 5), new SubLevel(4, 5, 5)})), new Level(80, CollectionsKt.listOf(new SubLevel[]{new SubLevel(3, 6, 3), new SubLevel(3, 6, 3), new SubLevel(3, 6, 3), new SubLevel(4, 5, 4), new SubLevel(4, 5, 4)})), new Level(90, CollectionsKt.listOf(new SubLevel[]{new SubLevel(3, 6, 3), new SubLevel(3, 6, 3), new SubLevel(4, 5, 4), new SubLevel(4, 5, 4), new SubLevel(4, 6, 5)})), new Level(100, CollectionsKt.listOf(new SubLevel[]{new SubLevel(3, 6, 4), new SubLevel(4, 5, 4), new SubLevel(4, 5, 5), new SubLevel(4, 6, 5), new SubLevel(4, 6, 6)})), new Level(100, CollectionsKt.listOf(new SubLevel[]{new SubLevel(4, 5, 4), new SubLevel(4, 5, 5), new SubLevel(4, 6, 5), new SubLevel(4, 6, 6), new SubLevel(4, 6, 7)}))});
        // Bonus levels open with 3 by 6 or 4 by 5 boards of four or five colors, and the second
        // bonus entry repeats the tenth regular level's rounds exactly.
        bonusLevels = CollectionsKt.listOf(new Level[]{new Level(100, CollectionsKt.listOf(new SubLevel[]{new SubLevel(3, 6, 5), new SubLevel(4, 5, 5), new SubLevel(4, 5, 6), new SubLevel(4, 6, 6), new SubLevel(4, 6, 7)})), new Level(100, CollectionsKt.listOf(new SubLevel[]{new SubLevel(4, 5, 4), new SubLevel(4, 5, 5), new SubLevel(4, 6, 5), new SubLevel(4, 6, 6), new SubLevel(4, 6, 7)})), new Level(105, CollectionsKt.listOf(new SubLevel[]{new SubLevel(4, 5, 4), new SubLevel(4, 6, 5), new SubLevel(4, 6, 5), new SubLevel(4, 6, 6), new SubLevel(4, 6, 7)}))});
    }
}
