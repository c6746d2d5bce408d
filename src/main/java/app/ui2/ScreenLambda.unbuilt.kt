package app.ui2

// Branches 1, 3 and 4 of ScreenLambda.invoke (0 and 2 are built in ScreenLambda.kt), left out of the
// build (see README): branch 1's list items are drawn by FilterListItemContent, a composable lambda
// of a list that is not in the tree; 3 (a canvas stroking two paths) and 4 (a graphics layer moved
// by three animations) are draw blocks of screens that are not in the tree either.

import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.lazy.LazyListScope
import app.drawing.AndroidPath
import app.drawing.DrawScope
import app.drawing.GraphicsLayerScope
import app.drawing.GraphicsLayerScope2
import app.flow.dispatch.ViewModelEventAdapter
import app.games.Score
import app.geometry.Size2
import app.navigation.NavController2
import app.plugin.PluginType
import app.compose.MutableState
import app.component.ActivityComponent
import app.quiz.OptionsStep
import testui.QuestionListLambda
import app.theme.ColorPalette
import app.ui.FilterListItemContent
import app.ui.ListItemLambda
import app.ui.motion.Animatable
import android.graphics.CornerPathEffect
import app.ui2.events.ScreenEvent
import app.ui2.events.ResumeEvent
import app.ui2.events.LeaveEvent
import app.ui2.events.RestartEvent
import app.ui2.events.OpenTutorialEvent


class ScreenLambdaUnbuilt(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            1 -> {
                val scope = p1 as LazyListScope
                val items = this.first as List<*>
                val score = this.second as Score
                val onEvent = this.third as ViewModelEventAdapter
                val itemsCount = items.size
                val key = ListItemLambda(items, 11)
                val itemContent = FilterListItemContent(items, 1, score, onEvent)
                // Emits items.size entries, each rendered with the same score and event adapter.
                scope.e0(itemsCount, null, key, composableLambdaInstance(-632812321, true, itemContent))
            }
            3 -> {
                // Records the canvas size, then strokes both paths with rounded corners
                val drawPathContent = p1 as DrawScope
                val path = this.first as GraphicsLayerScope
                val closedPath = this.second as AndroidPath
                val canvasSize = this.third as MutableState<Size2>

                // Written on every draw, so the stored size tracks the current canvas.
                canvasSize.value = Size2(drawPathContent.h())

                // Both paths share identical stroke settings; only the colour differs.
                DrawScope.v0(drawPathContent, path, ColorPalette.pathColor, PluginType(drawPathContent.g0(10.0f), 0.0f, 1, 0, ActivityComponent(CornerPathEffect(drawPathContent.g0(4.0f))), 10), 52)
                DrawScope.v0(drawPathContent, closedPath, ColorPalette.closedPathColor, PluginType(drawPathContent.g0(10.0f), 0.0f, 1, 0, ActivityComponent(CornerPathEffect(drawPathContent.g0(4.0f))), 10), 52)
            }
            else -> {
                val h = p1 as GraphicsLayerScope2
                val animatedOffsetY = this.first as Animatable<*, *>
                val animatedOffsetX = this.second as Animatable<*, *>
                val animatedRotation = this.third as Animatable<*, *>
                // Each current value is cast to Number, so an Animatable holding a non-numeric
                // value throws ClassCastException.
                h.C((animatedOffsetY.d() as Number).toFloat())
                h.y((animatedOffsetX.d() as Number).toFloat())
                h.i((animatedRotation.d() as Number).toFloat())
            }
        }
    }
}
