package app.game.dots

import androidx.compose.ui.graphics.Color

/**
 * The coloured dot pairs of MazeLevels, one function a colour. The same colours stand in
 * app.util2.AppUtils (createGreenGradient ... createBlueGradient), which is not built; MazeLevels
 * reads them here.
 */
object DotColors {
    fun createGradientE(start: Pair<Int, Int>, end: Pair<Int, Int>) = DotPair(Color(0xFF74FF89), start, end) // green
    fun createGradientM(start: Pair<Int, Int>, end: Pair<Int, Int>) = DotPair(Color(0xFFFFD000), start, end) // yellow
    fun createGradientN(start: Pair<Int, Int>, end: Pair<Int, Int>) = DotPair(Color(0xFFFF730E), start, end) // orange
    fun createGradientO(start: Pair<Int, Int>, end: Pair<Int, Int>) = DotPair(Color(0xFFEF65DD), start, end) // pink
    fun createGradientQ(start: Pair<Int, Int>, end: Pair<Int, Int>) = DotPair(Color(0xFFFF4D64), start, end) // red
    fun createGradientR(start: Pair<Int, Int>, end: Pair<Int, Int>) = DotPair(Color(0xFF00F6FF), start, end) // cyan
    fun createGradientU(start: Pair<Int, Int>, end: Pair<Int, Int>) = DotPair(Color(0xFF0095FF), start, end) // blue
}
