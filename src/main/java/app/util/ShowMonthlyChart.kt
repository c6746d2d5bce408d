/*
 * Draws two animated curve charts that share one setup. rememberCurveChart measures the start and
 * end labels, keeps a Path and PathMeasure for the drawer to fill, and animates a progress value
 * from 0 to 1 over 1.5 seconds. ShowMonthlyChart places its chart in an InfoPage and gives
 * CurveTextCanvasDrawer extra fractions derived from progress, while PlanProgressChart draws the
 * chart alone with CurvedTextCanvasDraw. Every frame of the animation recomposes the caller,
 * building a new CurveChart and a new drawer with the latest progress.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)

package app.util

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.ui.CurveTextCanvasDrawer
import app.ui.CurvedTextCanvasDraw
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.onboarding.screens.InfoPage
import com.norririx.selbevex.R
import onboarding.OnboardingEvent
import theme.AppColors

/**
 * The first month of training as a rising curve (CurveTextCanvasDrawer): from today's start to
 * the month's end, with two milestones on the way, drawn in as the page opens.
 */
@Composable
fun ShowMonthlyChart(
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onEvent: (OnboardingEvent) -> Unit
) {
    // The page's button sends Continue; the chart is the page's extra content.
    InfoPage(stringResource(R.string.monthly_chart_title), R.string.monthly_chart_text, { onEvent(OnboardingEvent.Continue) }) {
        val chart = rememberCurveChart(stringResource(R.string.monthly_chart_start), stringResource(R.string.monthly_chart_end))
        // Read during composition, so this content recomposes on every animation frame.
        val progress = chart.progress
        // The drawer takes fractions derived from progress: one that is 1 only at the end;
        // progress times 3, which is full by one third (0.2 gives 0.6); and progress times 1.5
        // minus 0.5, which stays 0 until one third (0.5 gives 0.25).
        Canvas(
            Modifier.fillMaxWidth().height(240.dp).padding(horizontal = 16.dp),
            CurveTextCanvasDrawer(
                chart.startLayout, chart.path, chart.measure, progress,
                Brush.horizontalGradient(listOf(Color(4294648835L), Color(4294947075L), Color(4289914187L), Color(4281459127L))),
                1f, if (progress >= 1f) 1f else 0f, (progress * 3f).coerceIn(0f, 1f), (progress * 1.5f - 0.5f).coerceIn(0f, 1f),
                chart.textMeasurer, chart.startText, chart.style, chart.endLayout, chart.endText,
                Brush.verticalGradient(listOf(AppColors.primary.copy(alpha = 0.4f), Color.Transparent)),
                ColorPainter(ColorPalette.tooltipBackground), ColorPainter(ColorPalette.foreground),
            ),
        )
    }
}

/**
 * The personalized plan's forecast (CurvedTextCanvasDraw): the curve from now to the goal.
 */
@Composable
fun PlanProgressChart() {
    // The same setup as the monthly chart, with the plan's start and end labels.
    val chart = rememberCurveChart(stringResource(R.string.ob_plan_start), stringResource(R.string.ob_plan_end))
    val progress = chart.progress
    // This drawer gets only the end-only fraction, not the two staged ones.
    Canvas(
        Modifier.fillMaxWidth().height(240.dp).padding(horizontal = 16.dp),
        CurvedTextCanvasDraw(
            chart.startLayout, chart.path, chart.measure, progress,
            Brush.horizontalGradient(listOf(ColorPalette.primary, ColorPalette.secondary)),
            1f, if (progress >= 1f) 1f else 0f,
            chart.textMeasurer, chart.startText, chart.style, chart.endLayout, chart.endText,
            Brush.verticalGradient(listOf(ColorPalette.primary.copy(alpha = 0.4f), Color.Transparent)),
            ColorPainter(ColorPalette.tooltipBackground), ColorPainter(ColorPalette.foreground),
        ),
    )
}

/** What both curve charts draw with: the labels measured once, the path built on the first draw, the drawing progress. */
private class CurveChart(
    val textMeasurer: TextMeasurer,
    val style: TextStyle,
    val startText: String,
    val endText: String,
    val startLayout: TextLayoutResult,
    val endLayout: TextLayoutResult,
    val path: Path,
    val measure: PathMeasure,
    val progress: Float,
)

@Composable
private fun rememberCurveChart(startText: String, endText: String): CurveChart {
    val textMeasurer = rememberTextMeasurer()
    val style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
    /**
     * Each label is re-measured only when its own text changes.
     */
    val startLayout = remember(startText) { textMeasurer.measure(startText, style) }
    val endLayout = remember(endText) { textMeasurer.measure(endText, style) }
    /**
     * The same empty Path and PathMeasure persist across recompositions, so the drawer can reuse
     * what it built in them.
     */
    val path = remember { Path() }
    val measure = remember { PathMeasure() }
    val animation = remember { Animatable(0f) }
    /**
     * Runs once while the chart stays in composition; leaving drops the remembered Animatable, so
     * returning animates from 0 again.
     */
    LaunchedEffect(Unit) { animation.animateTo(1f, tween(1500)) }
    /**
     * Reading animation.value here makes each caller recompose as the value moves.
     */
    return CurveChart(textMeasurer, style, startText, endText, startLayout, endLayout, path, measure, animation.value)
}
