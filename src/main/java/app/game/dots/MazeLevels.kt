/*
 * Holds a fixed table of puzzle levels for the dots game, built once from literal grid sizes and
 * coordinate pairs. Each level pairs a grid size with a list of dot entries, and most entries come
 * from the AppUtils.createGradient helpers, which each take two coordinate pairs. The import
 * aliases the kotlin.Pair class as pairOf, so a call like pairOf(0, 3) runs the Pair constructor
 * and yields Pair(0, 3). There is no mutable state and no call order to keep: callers only read
 * the levels list.
 */
package app.game.dots

import app.util2.AppUtils
import androidx.compose.ui.graphics.Color
import kotlin.Pair as pairOf

/**
 * As a Kotlin object, this is a single instance whose initializer runs on first access. Reading
 * levels the first time therefore builds every Level2 at once and calls every AppUtils helper
 * listed below, and later reads return that same list. An exception thrown by any helper during
 * this first build fails the object's initialization as a whole, not just the one level that
 * caused it.
 */
object MazeLevels {

    /**
     * The list index is zero-based while the comments count from one, so the entry marked "Level
     * 1" is levels[0] and "Level 74" is levels[73]. Grid sizes grow in bands: the entries marked 1
     * to 10 use 5, those marked 11 to 30 use 6, those marked 31 to 60 use 7, and those marked 61
     * to 74 use 8. In level 1, with gridSize 5, the coordinates run from 0 to 4. Two levels,
     * marked 33 and 44, also hold a DotPair built directly with Color(0xFFFFFFFF) and two pairs,
     * beside the helper results.
     */
    val levels: List<Level2> = listOf(

        // Level 1
        Level2(
            gridSize = 5,
            dots = listOf(
                AppUtils.createGradientN(pairOf(0, 3), pairOf(1, 0)),
                AppUtils.createGradientU(pairOf(0, 4), pairOf(1, 1)),
                AppUtils.createGradientE(pairOf(2, 3), pairOf(4, 1)),
                AppUtils.createGradientR(pairOf(2, 4), pairOf(3, 1)),
                AppUtils.createGradientO(pairOf(4, 2), pairOf(4, 4))
            )
        ),
        // Level 2
        Level2(
            gridSize = 5,
            dots = listOf(
                AppUtils.createGradientU(pairOf(0, 0), pairOf(3, 4)),
                AppUtils.createGradientR(pairOf(3, 0), pairOf(4, 4)),
                AppUtils.createGradientE(pairOf(3, 1), pairOf(2, 2)),
                AppUtils.createGradientO(pairOf(4, 0), pairOf(3, 2))
            )
        ),
        // Level 3
        Level2(
            gridSize = 5,
            dots = listOf(
                AppUtils.createGradientU(pairOf(0, 1), pairOf(3, 0)),
                AppUtils.createGradientR(pairOf(0, 2), pairOf(4, 0)),
                AppUtils.createGradientE(pairOf(0, 3), pairOf(4, 3)),
                AppUtils.createGradientO(pairOf(1, 3), pairOf(2, 2)),
                AppUtils.createGradientM(pairOf(3, 3), pairOf(4, 2))
            )
        ),
        // Level 4
        Level2(
            gridSize = 5,
            dots = listOf(
                AppUtils.createGradientO(pairOf(0, 3), pairOf(1, 0)),
                AppUtils.createGradientE(pairOf(0, 4), pairOf(4, 0)),
                AppUtils.createGradientU(pairOf(2, 2), pairOf(4, 2)),
                AppUtils.createGradientR(pairOf(3, 3), pairOf(4, 1))
            )
        ),
        // Level 5
        Level2(
            gridSize = 5,
            dots = listOf(
                AppUtils.createGradientO(pairOf(0, 3), pairOf(4, 2)),
                AppUtils.createGradientE(pairOf(0, 4), pairOf(1, 3)),
                AppUtils.createGradientU(pairOf(1, 1), pairOf(4, 4)),
                AppUtils.createGradientR(pairOf(1, 2), pairOf(3, 4))
            )
        ),
        // Level 6
        Level2(
            gridSize = 5,
            dots = listOf(
                AppUtils.createGradientU(pairOf(0, 0), pairOf(4, 4)),
                AppUtils.createGradientR(pairOf(0, 2), pairOf(3, 1)),
                AppUtils.createGradientO(pairOf(0, 3), pairOf(3, 4)),
                AppUtils.createGradientE(pairOf(0, 4), pairOf(2, 3))
            )
        ),
        // Level 7
        Level2(
            gridSize = 5,
            dots = listOf(
                AppUtils.createGradientR(pairOf(0, 0), pairOf(2, 3)),
                AppUtils.createGradientU(pairOf(0, 3), pairOf(2, 0)),
                AppUtils.createGradientE(pairOf(1, 0), pairOf(2, 2)),
                AppUtils.createGradientO(pairOf(3, 1), pairOf(3, 3))
            )
        ),
        // Level 8
        Level2(
            gridSize = 5,
            dots = listOf(
                AppUtils.createGradientR(pairOf(0, 0), pairOf(4, 1)),
                AppUtils.createGradientO(pairOf(0, 3), pairOf(3, 1)),
                AppUtils.createGradientM(pairOf(0, 4), pairOf(3, 2)),
                AppUtils.createGradientU(pairOf(1, 3), pairOf(2, 2)),
                AppUtils.createGradientE(pairOf(3, 4), pairOf(4, 2))
            )
        ),
        // Level 9
        Level2(
            gridSize = 5,
            dots = listOf(
                AppUtils.createGradientO(pairOf(0, 3), pairOf(4, 2)),
                AppUtils.createGradientU(pairOf(1, 1), pairOf(2, 2)),
                AppUtils.createGradientR(pairOf(1, 2), pairOf(4, 0)),
                AppUtils.createGradientE(pairOf(4, 1), pairOf(1, 3))
            )
        ),
        // Level 10
        Level2(
            gridSize = 5,
            dots = listOf(
                AppUtils.createGradientE(pairOf(1, 0), pairOf(4, 4)),
                AppUtils.createGradientO(pairOf(1, 3), pairOf(2, 1)),
                AppUtils.createGradientR(pairOf(2, 0), pairOf(2, 2)),
                AppUtils.createGradientU(pairOf(2, 3), pairOf(4, 0))
            )
        ),
        // Level 11
        Level2(
            gridSize = 6,
            dots = listOf(
                AppUtils.createGradientE(pairOf(0, 0), pairOf(4, 0)),
                AppUtils.createGradientU(pairOf(0, 1), pairOf(5, 0)),
                AppUtils.createGradientQ(pairOf(0, 2), pairOf(2, 2)),
                AppUtils.createGradientO(pairOf(0, 4), pairOf(3, 2)),
                AppUtils.createGradientR(pairOf(0, 5), pairOf(5, 2)),
                AppUtils.createGradientM(pairOf(1, 4), pairOf(4, 2))
            )
        ),
        // Level 12
        Level2(
            gridSize = 6,
            dots = listOf(
                AppUtils.createGradientM(pairOf(0, 1), pairOf(4, 5)),
                AppUtils.createGradientR(pairOf(0, 2), pairOf(3, 5)),
                AppUtils.createGradientE(pairOf(0, 5), pairOf(2, 5)),
                AppUtils.createGradientU(pairOf(2, 2), pairOf(4, 2)),
                AppUtils.createGradientO(pairOf(2, 3), pairOf(4, 1)),
                AppUtils.createGradientQ(pairOf(3, 3), pairOf(4, 4))
            )
        ),
        // Level 13
        Level2(
            gridSize = 6,
            dots = listOf(
                AppUtils.createGradientU(pairOf(1, 1), pairOf(4, 2)),
                AppUtils.createGradientE(pairOf(1, 4), pairOf(4, 4)),
                AppUtils.createGradientO(pairOf(2, 3), pairOf(5, 3)),
                AppUtils.createGradientR(pairOf(4, 3), pairOf(5, 2))
            )
        ),
        // Level 14
        Level2(
            gridSize = 6,
            dots = listOf(
                AppUtils.createGradientU(pairOf(0, 0), pairOf(4, 0)),
                AppUtils.createGradientO(pairOf(3, 0), pairOf(4, 3)),
                AppUtils.createGradientE(pairOf(3, 1), pairOf(3, 3)),
                AppUtils.createGradientR(pairOf(3, 2), pairOf(4, 1))
            )
        ),
        // Level 15
        Level2(
            gridSize = 6,
            dots = listOf(
                AppUtils.createGradientE(pairOf(0, 0), pairOf(5, 4)),
                AppUtils.createGradientU(pairOf(2, 0), pairOf(2, 4)),
                AppUtils.createGradientO(pairOf(2, 3), pairOf(4, 4)),
                AppUtils.createGradientR(pairOf(3, 4), pairOf(4, 1))
            )
        ),
        // Level 16
        Level2(
            gridSize = 6,
            dots = listOf(
                AppUtils.createGradientO(pairOf(0, 3), pairOf(2, 4)),
                AppUtils.createGradientE(pairOf(0, 5), pairOf(2, 5)),
                AppUtils.createGradientM(pairOf(1, 1), pairOf(3, 5)),
                AppUtils.createGradientU(pairOf(1, 3), pairOf(3, 3)),
                AppUtils.createGradientR(pairOf(3, 2), pairOf(5, 0)),
                AppUtils.createGradientQ(pairOf(3, 4), pairOf(4, 2))
            )
        ),
        // Level 17
        Level2(
            gridSize = 6,
            dots = listOf(
                AppUtils.createGradientR(pairOf(0, 2), pairOf(2, 3)),
                AppUtils.createGradientU(pairOf(0, 3), pairOf(1, 5)),
                AppUtils.createGradientM(pairOf(1, 1), pairOf(3, 2)),
                AppUtils.createGradientE(pairOf(1, 2), pairOf(4, 4)),
                AppUtils.createGradientO(pairOf(2, 5), pairOf(4, 0))
            )
        ),
        // Level 18
        Level2(
            gridSize = 6,
            dots = listOf(
                AppUtils.createGradientR(pairOf(0, 4), pairOf(4, 4)),
                AppUtils.createGradientE(pairOf(0, 5), pairOf(3, 3)),
                AppUtils.createGradientO(pairOf(1, 2), pairOf(4, 1)),
                AppUtils.createGradientM(pairOf(2, 2), pairOf(5, 1)),
                AppUtils.createGradientU(pairOf(3, 2), pairOf(5, 2))
            )
        ),
        // Level 19
        Level2(
            gridSize = 6,
            dots = listOf(
                AppUtils.createGradientO(pairOf(0, 0), pairOf(2, 5)),
                AppUtils.createGradientE(pairOf(0, 1), pairOf(0, 5)),
                AppUtils.createGradientQ(pairOf(1, 2), pairOf(1, 5)),
                AppUtils.createGradientM(pairOf(2, 0), pairOf(5, 5)),
                AppUtils.createGradientU(pairOf(3, 1), pairOf(3, 5)),
                AppUtils.createGradientR(pairOf(4, 1), pairOf(4, 5))
            )
        ),
        // Level 20
        Level2(
            gridSize = 6,
            dots = listOf(
                AppUtils.createGradientO(pairOf(0, 0), pairOf(1, 5)),
                AppUtils.createGradientM(pairOf(1, 3), pairOf(4, 2)),
                AppUtils.createGradientR(pairOf(1, 4), pairOf(4, 4)),
                AppUtils.createGradientU(pairOf(2, 3), pairOf(4, 1)),
                AppUtils.createGradientE(pairOf(2, 5), pairOf(3, 2))
            )
        ),
        // Level 21
        Level2(
            gridSize = 6,
            dots = listOf(
                AppUtils.createGradientR(pairOf(1, 1), pairOf(2, 5)),
                AppUtils.createGradientM(pairOf(1, 2), pairOf(1, 4)),
                AppUtils.createGradientO(pairOf(1, 5), pairOf(3, 4)),
                AppUtils.createGradientE(pairOf(3, 5), pairOf(4, 0)),
                AppUtils.createGradientU(pairOf(4, 1), pairOf(4, 4))
            )
        ),
        // Level 22
        Level2(
            gridSize = 6,
            dots = listOf(
                AppUtils.createGradientE(pairOf(0, 1), pairOf(3, 3)),
                AppUtils.createGradientU(pairOf(0, 2), pairOf(5, 1)),
                AppUtils.createGradientR(pairOf(1, 1), pairOf(2, 3)),
                AppUtils.createGradientO(pairOf(1, 2), pairOf(5, 0))
            )
        ),
        // Level 23
        Level2(
            gridSize = 6,
            dots = listOf(
                AppUtils.createGradientR(pairOf(0, 2), pairOf(2, 0)),
                AppUtils.createGradientE(pairOf(1, 1), pairOf(4, 4)),
                AppUtils.createGradientO(pairOf(1, 2), pairOf(2, 5)),
                AppUtils.createGradientU(pairOf(1, 4), pairOf(4, 0)),
                AppUtils.createGradientM(pairOf(4, 1), pairOf(5, 0))
            )
        ),
        // Level 24
        Level2(
            gridSize = 6,
            dots = listOf(
                AppUtils.createGradientM(pairOf(0, 4), pairOf(4, 5)),
                AppUtils.createGradientE(pairOf(1, 2), pairOf(5, 1)),
                AppUtils.createGradientR(pairOf(1, 4), pairOf(5, 5)),
                AppUtils.createGradientO(pairOf(3, 3), pairOf(5, 3)),
                AppUtils.createGradientU(pairOf(5, 0), pairOf(5, 2))
            )
        ),
        // Level 25
        Level2(
            gridSize = 6,
            dots = listOf(
                AppUtils.createGradientU(pairOf(0, 0), pairOf(5, 3)),
                AppUtils.createGradientR(pairOf(1, 0), pairOf(2, 1)),
                AppUtils.createGradientO(pairOf(2, 0), pairOf(5, 0)),
                AppUtils.createGradientQ(pairOf(2, 4), pairOf(5, 1)),
                AppUtils.createGradientE(pairOf(2, 3), pairOf(4, 4)),
                AppUtils.createGradientM(pairOf(4, 3), pairOf(5, 2))
            )
        ),
        // Level 26
        Level2(
            gridSize = 6,
            dots = listOf(
                AppUtils.createGradientQ(pairOf(0, 2), pairOf(1, 0)),
                AppUtils.createGradientR(pairOf(0, 3), pairOf(5, 0)),
                AppUtils.createGradientU(pairOf(1, 4), pairOf(4, 0)),
                AppUtils.createGradientE(pairOf(2, 3), pairOf(3, 1)),
                AppUtils.createGradientM(pairOf(2, 4), pairOf(4, 4)),
                AppUtils.createGradientO(pairOf(3, 3), pairOf(4, 1))
            )
        ),
        // Level 27
        Level2(
            gridSize = 6,
            dots = listOf(
                AppUtils.createGradientU(pairOf(0, 1), pairOf(4, 2)),
                AppUtils.createGradientO(pairOf(0, 5), pairOf(1, 1)),
                AppUtils.createGradientR(pairOf(1, 3), pairOf(5, 4)),
                AppUtils.createGradientQ(pairOf(2, 1), pairOf(3, 2)),
                AppUtils.createGradientE(pairOf(2, 3), pairOf(4, 0)),
                AppUtils.createGradientM(pairOf(2, 4), pairOf(4, 4))
            )
        ),
        // Level 28
        Level2(
            gridSize = 6,
            dots = listOf(
                AppUtils.createGradientM(pairOf(0, 5), pairOf(5, 0)),
                AppUtils.createGradientE(pairOf(1, 1), pairOf(5, 2)),
                AppUtils.createGradientU(pairOf(1, 5), pairOf(5, 3)),
                AppUtils.createGradientO(pairOf(2, 1), pairOf(2, 3)),
                AppUtils.createGradientR(pairOf(4, 2), pairOf(4, 4))
            )
        ),
        // Level 29
        Level2(
            gridSize = 6,
            dots = listOf(
                AppUtils.createGradientE(pairOf(0, 0), pairOf(2, 4)),
                AppUtils.createGradientM(pairOf(0, 1), pairOf(3, 4)),
                AppUtils.createGradientR(pairOf(0, 5), pairOf(2, 2)),
                AppUtils.createGradientO(pairOf(1, 5), pairOf(2, 3)),
                AppUtils.createGradientU(pairOf(4, 1), pairOf(4, 4))
            )
        ),
        // Level 30
        Level2(
            gridSize = 6,
            dots = listOf(
                AppUtils.createGradientR(pairOf(0, 0), pairOf(5, 3)),
                AppUtils.createGradientU(pairOf(2, 4), pairOf(3, 2)),
                AppUtils.createGradientE(pairOf(3, 3), pairOf(4, 1)),
                AppUtils.createGradientO(pairOf(3, 4), pairOf(4, 3))
            )
        ),
        // Level 31
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientR(pairOf(0, 6), pairOf(6, 5)),
                AppUtils.createGradientM(pairOf(1, 5), pairOf(2, 1)),
                AppUtils.createGradientO(pairOf(1, 6), pairOf(5, 4)),
                AppUtils.createGradientE(pairOf(3, 3), pairOf(4, 2)),
                AppUtils.createGradientQ(pairOf(3, 4), pairOf(6, 6)),
                AppUtils.createGradientU(pairOf(4, 4), pairOf(5, 5))
            )
        ),
        // Level 32
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientN(pairOf(0, 1), pairOf(6, 2)),
                AppUtils.createGradientO(pairOf(0, 2), pairOf(6, 3)),
                AppUtils.createGradientM(pairOf(1, 2), pairOf(5, 2)),
                AppUtils.createGradientR(pairOf(1, 3), pairOf(1, 5)),
                AppUtils.createGradientE(pairOf(2, 2), pairOf(3, 5)),
                AppUtils.createGradientQ(pairOf(4, 5), pairOf(3, 2)),
                AppUtils.createGradientU(pairOf(3, 3), pairOf(4, 4))
            )
        ),
        // Level 33
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientQ(pairOf(0, 0), pairOf(1, 6)),
                AppUtils.createGradientU(pairOf(1, 0), pairOf(2, 6)),
                AppUtils.createGradientN(pairOf(2, 0), pairOf(2, 2)),
                AppUtils.createGradientM(pairOf(2, 3), pairOf(4, 5)),
                AppUtils.createGradientE(pairOf(2, 4), pairOf(3, 6)),
                // White pair
                DotPair(Color(0xFFFFFFFF), pairOf(3, 0), pairOf(5, 1)),
                AppUtils.createGradientO(pairOf(3, 2), pairOf(4, 6)),
                AppUtils.createGradientR(pairOf(4, 0), pairOf(6, 6))
            )
        ),
        // Level 34
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientE(pairOf(1, 0), pairOf(6, 0)),
                AppUtils.createGradientU(pairOf(2, 2), pairOf(3, 4)),
                AppUtils.createGradientM(pairOf(4, 2), pairOf(5, 4)),
                AppUtils.createGradientR(pairOf(4, 4), pairOf(5, 1)),
                AppUtils.createGradientO(pairOf(5, 0), pairOf(5, 5))
            )
        ),
        // Level 35
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientQ(pairOf(0, 0), pairOf(6, 1)),
                AppUtils.createGradientR(pairOf(0, 1), pairOf(3, 4)),
                AppUtils.createGradientU(pairOf(0, 2), pairOf(2, 3)),
                AppUtils.createGradientE(pairOf(1, 5), pairOf(4, 4)),
                AppUtils.createGradientO(pairOf(2, 1), pairOf(4, 2)),
                AppUtils.createGradientM(pairOf(3, 1), pairOf(6, 6))
            )
        ),
        // Level 36
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientQ(pairOf(1, 0), pairOf(2, 3)),
                AppUtils.createGradientO(pairOf(1, 1), pairOf(1, 3)),
                AppUtils.createGradientE(pairOf(1, 5), pairOf(2, 4)),
                AppUtils.createGradientR(pairOf(3, 6), pairOf(5, 6)),
                AppUtils.createGradientM(pairOf(4, 2), pairOf(6, 6)),
                AppUtils.createGradientN(pairOf(2, 2), pairOf(6, 4)),
                AppUtils.createGradientU(pairOf(3, 2), pairOf(5, 4))
            )
        ),
        // Level 37
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientO(pairOf(1, 1), pairOf(1, 5)),
                AppUtils.createGradientM(pairOf(2, 0), pairOf(4, 2)),
                AppUtils.createGradientR(pairOf(3, 1), pairOf(3, 3)),
                AppUtils.createGradientU(pairOf(4, 1), pairOf(4, 5)),
                AppUtils.createGradientE(pairOf(2, 1), pairOf(1, 0))
            )
        ),
        // Level 38
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientE(pairOf(0, 4), pairOf(6, 5)),
                AppUtils.createGradientQ(pairOf(0, 6), pairOf(1, 1)),
                AppUtils.createGradientM(pairOf(1, 6), pairOf(5, 1)),
                AppUtils.createGradientU(pairOf(3, 2), pairOf(5, 2)),
                AppUtils.createGradientO(pairOf(3, 3), pairOf(3, 6)),
                AppUtils.createGradientR(pairOf(4, 3), pairOf(4, 6)),
                AppUtils.createGradientN(pairOf(5, 3), pairOf(6, 6))
            )
        ),
        // Level 39
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientM(pairOf(0, 5), pairOf(1, 0)),
                AppUtils.createGradientO(pairOf(0, 6), pairOf(3, 6)),
                AppUtils.createGradientE(pairOf(1, 2), pairOf(4, 5)),
                AppUtils.createGradientR(pairOf(2, 4), pairOf(2, 6)),
                AppUtils.createGradientU(pairOf(3, 1), pairOf(5, 5)),
                AppUtils.createGradientQ(pairOf(4, 6), pairOf(1, 1))
            )
        ),
        // Level 40
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientQ(pairOf(0, 1), pairOf(6, 0)),
                AppUtils.createGradientM(pairOf(1, 1), pairOf(6, 2)),
                AppUtils.createGradientR(pairOf(2, 4), pairOf(6, 4)),
                AppUtils.createGradientO(pairOf(3, 3), pairOf(5, 5)),
                AppUtils.createGradientU(pairOf(4, 3), pairOf(6, 3)),
                AppUtils.createGradientE(pairOf(5, 2), pairOf(6, 5))
            )
        ),
        // Level 41
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientR(pairOf(1, 0), pairOf(2, 3)),
                AppUtils.createGradientN(pairOf(1, 1), pairOf(4, 0)),
                AppUtils.createGradientU(pairOf(5, 0), pairOf(3, 4)),
                AppUtils.createGradientQ(pairOf(1, 2), pairOf(3, 3)),
                AppUtils.createGradientM(pairOf(3, 1), pairOf(5, 4)),
                AppUtils.createGradientE(pairOf(5, 1), pairOf(5, 3)),
                AppUtils.createGradientO(pairOf(1, 5), pairOf(5, 5))
            )
        ),
        // Level 42
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientQ(pairOf(3, 0), pairOf(6, 0)),
                AppUtils.createGradientE(pairOf(2, 0), pairOf(2, 3)),
                AppUtils.createGradientO(pairOf(1, 5), pairOf(2, 1)),
                AppUtils.createGradientM(pairOf(2, 2), pairOf(6, 6)),
                AppUtils.createGradientU(pairOf(3, 6), pairOf(4, 3)),
                AppUtils.createGradientN(pairOf(3, 1), pairOf(6, 1)),
                AppUtils.createGradientR(pairOf(5, 5), pairOf(6, 2))
            )
        ),
        // Level 43
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientU(pairOf(0, 5), pairOf(4, 6)),
                AppUtils.createGradientM(pairOf(0, 6), pairOf(3, 6)),
                AppUtils.createGradientO(pairOf(1, 1), pairOf(1, 5)),
                AppUtils.createGradientR(pairOf(1, 2), pairOf(1, 4)),
                AppUtils.createGradientQ(pairOf(2, 4), pairOf(3, 3)),
                AppUtils.createGradientE(pairOf(4, 0), pairOf(5, 6)),
            )
        ),
        // Level 44
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientM(pairOf(1, 1), pairOf(3, 1)),
                // White pair
                DotPair(Color(0xFFFFFFFF), pairOf(1, 2), pairOf(5, 1)),
                AppUtils.createGradientO(pairOf(1, 3), pairOf(2, 6)),
                AppUtils.createGradientN(pairOf(1, 5), pairOf(6, 6)),
                AppUtils.createGradientE(pairOf(2, 2), pairOf(4, 3)),
                AppUtils.createGradientU(pairOf(4, 5), pairOf(6, 3)),
                AppUtils.createGradientR(pairOf(4, 1), pairOf(3, 2)),
                AppUtils.createGradientQ(pairOf(6, 0), pairOf(1, 4)),
            )
        ),
        // Level 45
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientO(pairOf(0, 0), pairOf(3, 4)),
                AppUtils.createGradientU(pairOf(0, 5), pairOf(1, 0)),
                AppUtils.createGradientE(pairOf(0, 6), pairOf(4, 0)),
                AppUtils.createGradientR(pairOf(2, 1), pairOf(4, 4)),
                AppUtils.createGradientM(pairOf(2, 2), pairOf(4, 2)),
            )
        ),
        // Level 46
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientR(pairOf(1, 0), pairOf(3, 6)),
                AppUtils.createGradientE(pairOf(1, 1), pairOf(5, 3)),
                AppUtils.createGradientU(pairOf(2, 0), pairOf(2, 4)),
                AppUtils.createGradientO(pairOf(4, 1), pairOf(6, 5)),
                AppUtils.createGradientM(pairOf(5, 5), pairOf(6, 0)),
            )
        ),
        // Level 47
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientO(pairOf(0, 6), pairOf(4, 5)),
                AppUtils.createGradientN(pairOf(1, 1), pairOf(2, 4)),
                AppUtils.createGradientR(pairOf(2, 1), pairOf(3, 4)),
                AppUtils.createGradientU(pairOf(2, 4), pairOf(3, 4)),
                AppUtils.createGradientM(pairOf(3, 1), pairOf(3, 5)),
                AppUtils.createGradientU(pairOf(5, 5), pairOf(3, 2)),
                AppUtils.createGradientE(pairOf(5, 1), pairOf(5, 6)),
                AppUtils.createGradientQ(pairOf(6, 2), pairOf(4, 1)),
            )
        ),
        // Level 48
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientE(pairOf(1, 1), pairOf(5, 2)),
                AppUtils.createGradientU(pairOf(1, 5), pairOf(2, 2)),
                AppUtils.createGradientQ(pairOf(4, 6), pairOf(6, 6)),
                AppUtils.createGradientR(pairOf(2, 5), pairOf(5, 3)),
                AppUtils.createGradientO(pairOf(2, 6), pairOf(5, 1)),
                AppUtils.createGradientN(pairOf(3, 6), pairOf(5, 0)),
                AppUtils.createGradientM(pairOf(4, 5), pairOf(6, 5)),
            )
        ),
        // Level 49
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientU(pairOf(0, 3), pairOf(6, 0)),
                AppUtils.createGradientQ(pairOf(1, 5), pairOf(4, 5)),
                AppUtils.createGradientE(pairOf(3, 5), pairOf(4, 3)),
                AppUtils.createGradientO(pairOf(3, 6), pairOf(6, 1)),
                AppUtils.createGradientR(pairOf(4, 6), pairOf(6, 6)),
                AppUtils.createGradientM(pairOf(5, 5), pairOf(6, 2)),
            )
        ),
        // Level 50
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientE(pairOf(0, 0), pairOf(0, 4)),
                AppUtils.createGradientO(pairOf(0, 3), pairOf(1, 4)),
                AppUtils.createGradientM(pairOf(1, 3), pairOf(4, 1)),
                AppUtils.createGradientR(pairOf(2, 1), pairOf(3, 3)),
                AppUtils.createGradientU(pairOf(2, 4), pairOf(3, 1)),
            )
        ),
        // Level 51
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientR(pairOf(0, 0), pairOf(1, 4)),
                AppUtils.createGradientM(pairOf(0, 4), pairOf(2, 3)),
                AppUtils.createGradientE(pairOf(1, 0), pairOf(3, 3)),
                AppUtils.createGradientO(pairOf(1, 5), pairOf(5, 4)),
                AppUtils.createGradientQ(pairOf(3, 0), pairOf(6, 0)),
                AppUtils.createGradientU(pairOf(4, 0), pairOf(3, 1)),
            )
        ),
        // Level 52
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientO(pairOf(0, 0), pairOf(1, 3)),
                AppUtils.createGradientE(pairOf(1, 2), pairOf(2, 0)),
                AppUtils.createGradientR(pairOf(1, 4), pairOf(3, 2)),
                AppUtils.createGradientN(pairOf(1, 5), pairOf(5, 0)),
                AppUtils.createGradientU(pairOf(5, 5), pairOf(5, 2)),
                AppUtils.createGradientM(pairOf(4, 6), pairOf(6, 0)),
                AppUtils.createGradientQ(pairOf(5, 1), pairOf(4, 5)),
            )
        ),
        // Level 53
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientE(pairOf(0, 0), pairOf(4, 4)),
                AppUtils.createGradientO(pairOf(0, 4), pairOf(5, 3)),
                AppUtils.createGradientQ(pairOf(0, 6), pairOf(4, 3)),
                AppUtils.createGradientM(pairOf(1, 6), pairOf(3, 3)),
                AppUtils.createGradientU(pairOf(3, 4), pairOf(6, 6)),
                AppUtils.createGradientR(pairOf(4, 5), pairOf(6, 5)),
            )
        ),
        // Level 54
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientM(pairOf(0, 6), pairOf(2, 0)),
                AppUtils.createGradientQ(pairOf(1, 5), pairOf(5, 6)),
                AppUtils.createGradientE(pairOf(1, 6), pairOf(4, 1)),
                AppUtils.createGradientU(pairOf(3, 3), pairOf(4, 6)),
                AppUtils.createGradientO(pairOf(6, 3), pairOf(6, 0)),
                AppUtils.createGradientR(pairOf(5, 4), pairOf(6, 6)),
            )
        ),
        // Level 55
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientE(pairOf(0, 0), pairOf(6, 3)),
                AppUtils.createGradientO(pairOf(0, 1), pairOf(1, 5)),
                AppUtils.createGradientU(pairOf(0, 6), pairOf(1, 1)),
                AppUtils.createGradientR(pairOf(2, 1), pairOf(6, 5)),
                AppUtils.createGradientM(pairOf(3, 1), pairOf(5, 5)),
                AppUtils.createGradientQ(pairOf(4, 1), pairOf(6, 4)),
            )
        ),
        // Level 56
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientE(pairOf(0, 1), pairOf(4, 1)),
                AppUtils.createGradientR(pairOf(0, 2), pairOf(6, 0)),
                AppUtils.createGradientM(pairOf(1, 5), pairOf(4, 5)),
                AppUtils.createGradientO(pairOf(2, 2), pairOf(5, 3)),
                AppUtils.createGradientU(pairOf(5, 0), pairOf(5, 5)),
            )
        ),
        // Level 57
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientR(pairOf(0, 3), pairOf(6, 6)),
                AppUtils.createGradientO(pairOf(0, 4), pairOf(3, 1)),
                AppUtils.createGradientE(pairOf(1, 5), pairOf(4, 5)),
                AppUtils.createGradientM(pairOf(2, 1), pairOf(3, 3)),
                AppUtils.createGradientU(pairOf(2, 2), pairOf(1, 4)),
            )
        ),
        // Level 58
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientN(pairOf(0, 0), pairOf(1, 3)),
                AppUtils.createGradientE(pairOf(0, 2), pairOf(3, 4)),
                AppUtils.createGradientR(pairOf(0, 5), pairOf(6, 1)),
                AppUtils.createGradientU(pairOf(1, 0), pairOf(2, 3)),
                AppUtils.createGradientQ(pairOf(4, 0), pairOf(5, 5)),
                AppUtils.createGradientO(pairOf(1, 5), pairOf(3, 3)),
                AppUtils.createGradientM(pairOf(4, 1), pairOf(6, 0)),
            )
        ),
        // Level 59
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientO(pairOf(2, 1), pairOf(4, 5)),
                AppUtils.createGradientR(pairOf(2, 2), pairOf(2, 4)),
                AppUtils.createGradientQ(pairOf(3, 1), pairOf(4, 4)),
                AppUtils.createGradientE(pairOf(4, 3), pairOf(5, 0)),
                AppUtils.createGradientM(pairOf(5, 3), pairOf(6, 6)),
                AppUtils.createGradientU(pairOf(5, 1), pairOf(5, 4)),
            )
        ),
        // Level 60
        Level2(
            gridSize = 7,
            dots = listOf(
                AppUtils.createGradientM(pairOf(0, 0), pairOf(4, 0)),
                AppUtils.createGradientE(pairOf(0, 2), pairOf(0, 4)),
                AppUtils.createGradientR(pairOf(0, 5), pairOf(3, 6)),
                AppUtils.createGradientU(pairOf(1, 0), pairOf(4, 2)),
                AppUtils.createGradientN(pairOf(1, 2), pairOf(2, 4)),
                AppUtils.createGradientQ(pairOf(1, 5), pairOf(3, 4)),
                AppUtils.createGradientO(pairOf(4, 1), pairOf(5, 5)),
            )
        ),
        // Level 61
        Level2(
            gridSize = 8,
            dots = listOf(
                AppUtils.createGradientO(pairOf(0, 4), pairOf(7, 1)),
                AppUtils.createGradientQ(pairOf(1, 4), pairOf(2, 7)),
                AppUtils.createGradientU(pairOf(1, 7), pairOf(2, 5)),
                AppUtils.createGradientM(pairOf(3, 3), pairOf(4, 4)),
                AppUtils.createGradientE(pairOf(1, 6), pairOf(2, 4)),
                AppUtils.createGradientR(pairOf(3, 4), pairOf(5, 4)),
            )
        ),
        // Level 62
        Level2(
            gridSize = 8,
            dots = listOf(
                AppUtils.createGradientO(pairOf(0, 0), pairOf(7, 0)),
                AppUtils.createGradientR(pairOf(0, 1), pairOf(5, 5)),
                AppUtils.createGradientQ(pairOf(0, 2), pairOf(7, 3)),
                AppUtils.createGradientM(pairOf(1, 6), pairOf(7, 1)),
                AppUtils.createGradientU(pairOf(3, 0), pairOf(3, 2)),
                AppUtils.createGradientE(pairOf(3, 3), pairOf(5, 0)),
            )
        ),
        // Level 63
        Level2(
            gridSize = 8,
            dots = listOf(
                AppUtils.createGradientO(pairOf(0, 1), pairOf(4, 3)),
                AppUtils.createGradientU(pairOf(1, 3), pairOf(1, 6)),
                AppUtils.createGradientR(pairOf(2, 2), pairOf(5, 7)),
                AppUtils.createGradientQ(pairOf(4, 4), pairOf(6, 1)),
                AppUtils.createGradientE(pairOf(4, 7), pairOf(7, 7)),
                AppUtils.createGradientM(pairOf(5, 3), pairOf(7, 6)),
            )
        ),
        // Level 64
        Level2(
            gridSize = 8,
            dots = listOf(
                AppUtils.createGradientU(pairOf(0, 0), pairOf(6, 7)),
                AppUtils.createGradientQ(pairOf(1, 6), pairOf(3, 6)),
                AppUtils.createGradientE(pairOf(1, 7), pairOf(3, 1)),
                AppUtils.createGradientN(pairOf(2, 3), pairOf(3, 7)),
                AppUtils.createGradientO(pairOf(4, 4), pairOf(6, 2)),
                AppUtils.createGradientR(pairOf(5, 7), pairOf(6, 3)),
                AppUtils.createGradientM(pairOf(5, 2), pairOf(4, 7)),
            )
        ),
        // Level 65
        Level2(
            gridSize = 8,
            dots = listOf(
                AppUtils.createGradientQ(pairOf(0, 7), pairOf(3, 3)),
                AppUtils.createGradientR(pairOf(1, 1), pairOf(4, 7)),
                AppUtils.createGradientM(pairOf(1, 2), pairOf(2, 7)),
                AppUtils.createGradientE(pairOf(3, 5), pairOf(7, 0)),
                AppUtils.createGradientU(pairOf(4, 5), pairOf(5, 7)),
                AppUtils.createGradientO(pairOf(4, 6), pairOf(6, 2)),
            )
        ),
        // Level 66
        Level2(
            gridSize = 8,
            dots = listOf(
                AppUtils.createGradientO(pairOf(0, 0), pairOf(5, 7)),
                AppUtils.createGradientR(pairOf(0, 7), pairOf(4, 6)),
                AppUtils.createGradientN(pairOf(1, 0), pairOf(5, 4)),
                AppUtils.createGradientU(pairOf(2, 0), pairOf(7, 1)),
                AppUtils.createGradientM(pairOf(1, 4), pairOf(4, 7)),
                AppUtils.createGradientE(pairOf(6, 1), pairOf(7, 7)),
                AppUtils.createGradientQ(pairOf(6, 2), pairOf(7, 6)),
            )
        ),
        // Level 67
        Level2(
            gridSize = 8,
            dots = listOf(
                AppUtils.createGradientO(pairOf(1, 4), pairOf(5, 5)),
                AppUtils.createGradientR(pairOf(1, 5), pairOf(5, 4)),
                AppUtils.createGradientU(pairOf(1, 6), pairOf(6, 5)),
                AppUtils.createGradientE(pairOf(2, 2), pairOf(5, 2)),
                AppUtils.createGradientM(pairOf(4, 4), pairOf(7, 7)),
            )
        ),
        // Level 68
        Level2(
            gridSize = 8,
            dots = listOf(
                AppUtils.createGradientQ(pairOf(0, 5), pairOf(6, 4)),
                AppUtils.createGradientO(pairOf(5, 4), pairOf(7, 7)),
                AppUtils.createGradientE(pairOf(0, 7), pairOf(5, 1)),
                AppUtils.createGradientR(pairOf(5, 7), pairOf(5, 2)),
                AppUtils.createGradientU(pairOf(4, 4), pairOf(6, 7)),
                AppUtils.createGradientM(pairOf(2, 1), pairOf(0, 6)),
                AppUtils.createGradientN(pairOf(5, 3), pairOf(6, 1)),
            )
        ),
        // Level 69
        Level2(
            gridSize = 8,
            dots = listOf(
                AppUtils.createGradientR(pairOf(0, 1), pairOf(7, 2)),
                AppUtils.createGradientQ(pairOf(0, 7), pairOf(4, 6)),
                AppUtils.createGradientO(pairOf(1, 7), pairOf(6, 5)),
                AppUtils.createGradientU(pairOf(3, 5), pairOf(3, 7)),
                AppUtils.createGradientE(pairOf(3, 4), pairOf(2, 7)),
                AppUtils.createGradientM(pairOf(6, 6), pairOf(3, 3)),
            )
        ),
        // Level 70
        Level2(
            gridSize = 8,
            dots = listOf(
                AppUtils.createGradientE(pairOf(7, 0), pairOf(3, 4)),
                AppUtils.createGradientU(pairOf(1, 6), pairOf(6, 2)),
                AppUtils.createGradientR(pairOf(2, 2), pairOf(3, 5)),
                AppUtils.createGradientQ(pairOf(6, 3), pairOf(6, 6)),
                AppUtils.createGradientO(pairOf(5, 3), pairOf(3, 6)),
                AppUtils.createGradientM(pairOf(3, 7), pairOf(4, 1)),
            )
        ),
        // Level 71
        Level2(
            gridSize = 8,
            dots = listOf(
                AppUtils.createGradientQ(pairOf(0, 0), pairOf(7, 2)),
                AppUtils.createGradientU(pairOf(0, 1), pairOf(1, 6)),
                AppUtils.createGradientN(pairOf(0, 2), pairOf(5, 6)),
                AppUtils.createGradientM(pairOf(2, 1), pairOf(2, 4)),
                AppUtils.createGradientR(pairOf(2, 6), pairOf(4, 7)),
                AppUtils.createGradientE(pairOf(4, 3), pairOf(6, 6)),
                AppUtils.createGradientO(pairOf(4, 2), pairOf(6, 4)),
            )
        ),
        // Level 72
        Level2(
            gridSize = 8,
            dots = listOf(
                AppUtils.createGradientE(pairOf(0, 4), pairOf(1, 1)),
                AppUtils.createGradientU(pairOf(0, 6), pairOf(6, 0)),
                AppUtils.createGradientQ(pairOf(1, 4), pairOf(5, 0)),
                AppUtils.createGradientR(pairOf(2, 1), pairOf(6, 1)),
                AppUtils.createGradientM(pairOf(2, 5), pairOf(4, 4)),
                AppUtils.createGradientO(pairOf(2, 4), pairOf(4, 5)),
            )
        ),
        // Level 73
        Level2(
            gridSize = 8,
            dots = listOf(
                AppUtils.createGradientE(pairOf(0, 0), pairOf(1, 1)),
                AppUtils.createGradientO(pairOf(0, 1), pairOf(0, 6)),
                AppUtils.createGradientQ(pairOf(0, 3), pairOf(3, 3)),
                AppUtils.createGradientR(pairOf(0, 7), pairOf(2, 0)),
                AppUtils.createGradientU(pairOf(1, 6), pairOf(5, 2)),
                AppUtils.createGradientM(pairOf(2, 1), pairOf(2, 6)),
            )
        ),
        // Level 74
        Level2(
            gridSize = 8,
            dots = listOf(
                AppUtils.createGradientU(pairOf(0, 7), pairOf(7, 4)),
                AppUtils.createGradientE(pairOf(1, 6), pairOf(7, 6)),
                AppUtils.createGradientQ(pairOf(1, 7), pairOf(7, 7)),
                AppUtils.createGradientM(pairOf(3, 4), pairOf(5, 5)),
                AppUtils.createGradientR(pairOf(3, 5), pairOf(4, 4)),
                AppUtils.createGradientO(pairOf(5, 2), pairOf(6, 6)),
            )
        ),
    )

}
