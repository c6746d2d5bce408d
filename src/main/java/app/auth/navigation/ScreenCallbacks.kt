/*
 * A single Function1 implementation branches on an integer kind to serve many unrelated callbacks:
 * navigation option and argument builders, view-model factory creation, screen transitions, canvas
 * drawing and a DataStore corruption fallback. Each branch casts p1 to the type it expects, so a
 * caller must pair kind with the matching argument type or the cast throws ClassCastException.
 * Branches that only configure a receiver give Unit. The other branches give a factory result, a
 * ContentTransform or Preferences. Any kind outside 0 to 28 falls to the else branch, a vertical
 * slide combined with a fade.
 */
package app.auth.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.soldetec.model.PlaygroundEvent
import app.events6.NavLambda
import app.levels2.PriteTorScreen
import logging.LoggerHolder
import app.ui2.events.ScreenEvent
import app.stats2.GameEvent as StatsEvent
import app.theme.ColorPalette
import com.norririx.selbevex.justsortit.game.model.GameAction
import com.norririx.selbevex.game.intro.IntroGameViewModel.Factory as FactoryBuilder

// One Function1 shared by several small lambdas; kind selects which body runs.
class ScreenCallbacks(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> with(p1 as NavOptionsBuilder) {
            // Popping to id 0 with inclusive set removes entries up to and including that id
            // before navigating, and launchSingleTop keeps a second copy of the destination off
            // the top.
            popUpTo(0) { inclusive = true }
            launchSingleTop = true
        }
        1 -> with(p1 as PopUpToBuilder) {
            inclusive = true
        }
        // Kinds 2, 9, 12, 17, 22 and 25 differ only in the string key passed to create.
        2 -> (p1 as FactoryBuilder).create("just-sort-it")
        3 -> {
            // The shared path state is cleared first, then each segment loses its start, index and
            // completion, so the screen reopens with no progress.
            PriteTorScreen.activeSegment = null; PriteTorScreen.pathCache.reset()

            PriteTorScreen.segments.forEach {
                it.startFromZero = null
                it.currentIndex = null
                it.isCompleted = false
            }
        }
        // The cast still rejects a wrong type, but every action falls into the empty else and
        // yields Unit.
        4 -> when (p1 as GameAction) {
            else -> {}
        }
        // This crossfade takes 100 ms, while kinds 10, 13, 19 and 23 take 600 ms.
        5 -> fadeIn(tween(100)) togetherWith fadeOut(tween(100))
        6 -> with(p1 as PopUpToBuilder) {
            inclusive = true
        }
        // The default of 0 lets a route omit this Int argument.
        7 -> with(p1 as NavArgumentBuilder) {
            type = NavType.IntType
            defaultValue = 0
        }
        8 -> with(p1 as NavArgumentBuilder) {
            type = NavType.StringType
        }
        9 -> (p1 as FactoryBuilder).create("lost-order")
        10 -> fadeIn(tween(600)) togetherWith fadeOut(tween(600))
        11 -> with(p1 as NavArgumentBuilder) {
            type = NavType.StringType
        }
        12 -> (p1 as FactoryBuilder).create("unlock-code")
        13 -> fadeIn(tween(600)) togetherWith fadeOut(tween(600))
        14 -> when (p1 as ScreenEvent) {
            else -> {}
        }
        15 -> {
            // Unit is returned explicitly so the branch yields Unit whatever info() returns.
            LoggerHolder.logger.info()
            Unit
        }
        16 -> with(p1 as NavArgumentBuilder) {
            type = NavType.StringType
        }
        17 -> (p1 as FactoryBuilder).create("match-the-flag")
        18 -> when (p1 as StatsEvent) {
            else -> {}
        }
        19 -> fadeIn(tween(600)) togetherWith fadeOut(tween(600))
        // Every corruption exception maps to empty Preferences, the value a DataStore corruption
        // handler supplies as replacement data.
        20 -> when (p1 as CorruptionException) {
            else -> emptyPreferences()
        }
        21 -> with(p1 as NavArgumentBuilder) {
            type = NavType.StringType
        }
        22 -> (p1 as FactoryBuilder).create("num-order")
        23 -> fadeIn(tween(600)) togetherWith fadeOut(tween(600))
        24 -> with(p1 as DrawScope) {
            // The dashed line runs along the top edge, y = 0, across the full width, 3 dp thick
            // with round caps.
            drawLine(
                color = ColorPalette.dashColor,
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                strokeWidth = 3.dp.toPx(),
                cap = StrokeCap.Round,
                pathEffect = PathEffect.dashPathEffect(
                    buildList {
                        // Dash intervals: half dash, gap, three full dash/gap pairs, half dash, zero gap.
                        // That is ten entries, an even on/off count. At 10px per dot the gap is
                        // about 8.33px and one period is about 73.3px. When the pattern repeats,
                        // the closing half and the opening half join into one full dash.
                        val dotLen = 10.dp.toPx()
                        val gapLen = dotLen / 1.2F
                        add(dotLen / 2)
                        add(gapLen)
                        repeat(3) {
                            add(dotLen)
                            add(gapLen)
                        }
                        add(dotLen / 2)
                        add(0f)
                    }.toFloatArray(),
                    0f
                )
            )
        }
        25 -> (p1 as FactoryBuilder).create("dot-weave")
        // With no arguments, fadeIn and fadeOut use their default animation specs.
        26 -> fadeIn() togetherWith fadeOut()
        27 -> when (p1 as PlaygroundEvent) {
            else -> {}
        }
        28 -> with(p1 as DrawScope) {
            // Three colors are spread evenly from 0 to size.height. At 300 px the fill is
            // transparent at 0, reaches gradientColor at 150 px and stays solid to the bottom.
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(Color.Transparent, ColorPalette.gradientColor, ColorPalette.gradientColor),
                    endY = size.height
                )
            )
        }
        else -> (slideInVertically(initialOffsetY = NavLambda(0) as (Int) -> Int) + fadeIn()).togetherWith(
            slideOutVertically(targetOffsetY = NavLambda(1) as (Int) -> Int) + fadeOut()
        )
    }
}
