package app.billing

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import app.flow.dispatch.ViewModelEventAdapter
import app.tutorial3.AnimatedOffsetMapper
import app.ui.GameScreenLambda
import androidx.compose.animation.Crossfade
import app.game.ui2.ActionLambda
import app.game.ui2.ComposedModifierFunction
import app.game.ui2.CoordinatesLambda
import app.game.ui2.CoordinatesRecordLambda
import app.game.ui2.GameEventCallback
import app.game.ui2.GameItemContent
import app.game.ui2.LayoutCoordinate
import app.game.ui2.NoOpPositionLambda
import app.game.ui2.OffsetPositionLambda
import app.game.ui2.PositionedScreenLambda
import app.game.ui2.ResetDispatchCoroutine
import app.game.ui2.ScreenContentLambda
import app.game.ui2.ScreenParamsLambda
import app.game.ui2.TooltipBoxContent
import app.game.ui2.fadeAnimation
import app.game.ui2.shiftAnimation
import com.norririx.selbevex.R
import com.norririx.selbevex.justsortit.game.model.PluginType
import com.norririx.selbevex.justsortit.game.model.TubeTapped
import com.norririx.selbevex.justsortit.game.model.UiState2
import status.ResultStatus

// Just Sort It's game screen: the names its first-commit pieces (app/game/ui2: ScreenContentLambda,
// PositionedScreenLambda, ScreenParamsLambda, CoordinatesLambda, ActionLambda and the position,
// animation and click lambdas) call on Builders.

/** One colour a ball colour id (1..9). */
private val ballColors = listOf(
    Color(0xFFE53935), Color(0xFF1E88E5), Color(0xFF43A047), Color(0xFFFDD835), Color(0xFF8E24AA),
    Color(0xFFFB8C00), Color(0xFF00ACC1), Color(0xFF6D4C41), Color(0xFFEC407A),
)
private val BallSize = 26.dp
private val BallGap = 2.dp
private val TubeWidth = 36.dp
private val TubePadding = 4.dp
private val RowGap = 24.dp
private val FooterHeight = 96.dp

/** A tube's height in dp for its capacity: one ball and gap each, and the padding. */
private fun tubeHeight(capacity: Int): Float = capacity * 30f + 8f

/** The game screen: drawn as GameContent through its restart lambda. */
@Composable
fun Builders.JustSortItScreen(uiState: UiState2, onEvent: ViewModelEventAdapter) {
    ScreenContentLambda(uiState, onEvent, 0, 0)(currentComposer, 0)
}

/** The body (level, pause, the board) above the footer (the actions, or the next level). */
@Composable
fun Builders.GameContent(uiState: UiState2, onEvent: ViewModelEventAdapter) {
    // The board's light background takes dark text (the app's theme writes in white).
    CompositionLocalProvider(LocalContentColor provides Color(0xFF1F2430)) {
        Column(
            modifier = Modifier.fillMaxSize().background(Color(0xFFF3F5FA)).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(Modifier.weight(1f).fillMaxWidth()) { ScreenContentLambda(uiState, onEvent, 0, 1)(currentComposer, 0) }
            ScreenContentLambda(uiState, onEvent, 0, 2)(currentComposer, 0)
        }
    }
}

/**
 * The level and the pause button, then the board: the tubes, and over them the balls, which move
 * between tubes as they are poured. The board fades out while it is hidden between levels.
 */
@Composable
fun Builders.GameBody(uiState: UiState2, onEvent: ViewModelEventAdapter) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.sort_it_level, uiState.levelIndex),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.weight(1f),
            )
            TextButton(onClick = { onEvent(PluginType) }) { Text(stringResource(R.string.sort_it_pause)) }
        }
        Spacer(Modifier.height(RowGap))
        val alpha = remember { Animatable(if (uiState.playgroundVisible) 1f else 0f) }
        LaunchedEffect(uiState.playgroundVisible) { fadeAnimation(alpha, uiState) }
        // Where each tube lies on the board, by index, as the tubes report it.
        val coordinates = remember { mutableStateMapOf<Int, LayoutCoordinate>() }
        val onPositioned = remember { CoordinatesRecordLambda(NoOpPositionLambda(), coordinates) }
        Box(modifier = Modifier.fillMaxWidth().graphicsLayer { this.alpha = alpha.value }) {
            PositionedScreenLambda(uiState, onEvent, onPositioned, 0, 0)(currentComposer, 0)
            CoordinatesLambda(uiState, coordinates, 0, 0)(currentComposer, 0)
        }
    }
}

/** The tubes in two rows, the first topLineLength on top; each reports where it lies on the board. */
@Composable
fun Builders.GameLayout(uiState: UiState2, onEvent: (Any?) -> Any?, onPositioned: (Int, LayoutCoordinate) -> Unit) {
    val height = tubeHeight(uiState.maxTubeSize)
    val rowStep = with(LocalDensity.current) { (height.dp + RowGap).roundToPx() }
    Column(modifier = Modifier.fillMaxWidth()) {
        val rows = listOf(0 until uiState.topLineLength, uiState.topLineLength until uiState.tubes.size)
        rows.forEachIndexed { rowIndex, row ->
            // A tube reports its place in its row; the row's own place on the board is added.
            val rowShift = remember(rowIndex, rowStep) { mutableIntStateOf(rowIndex * rowStep) }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            ) {
                for (index in row) {
                    val onTubePositioned = remember(index, onPositioned, rowShift) { OffsetPositionLambda(onPositioned, index, rowShift) }
                    ScreenParamsLambda(index, height, uiState, onEvent, onTubePositioned, 0)(currentComposer, 0)
                }
            }
            Spacer(Modifier.height(RowGap))
        }
    }
}

/** One tube, outlined in blue while selected; a tap sends TubeTapped while the level is played. */
@Composable
fun Builders.GameParams(
    index: Int,
    height: Float,
    uiState: UiState2,
    onEvent: (Any?) -> Any?,
    onPositioned: (LayoutCoordinate) -> Unit,
) {
    val selected = index == uiState.selectedTubeIndex
    val playing = uiState.status == ResultStatus.IN_PROGRESS
    val label = stringResource(R.string.sort_it_tube, index + 1)
    val onTap = remember(onEvent) { { tube: Int -> onEvent(TubeTapped(tube)); Unit } }
    // The last place reported, so an unchanged place is not reported again.
    val reported = remember { arrayOfNulls<LayoutCoordinate>(1) }
    Box(
        modifier = Modifier
            .width(TubeWidth)
            .height(height.dp)
            .border(
                if (selected) 3.dp else 1.dp,
                if (selected) Color(0xFF1565C0) else Color(0xFF90A4AE),
                RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp),
            )
            .semantics { contentDescription = label }
            .composed { ComposedModifierFunction(playing, onTap, index).invoke(this, currentComposer, 0) }
            .onGloballyPositioned {
                val place = LayoutCoordinate(it.positionInParent().round(), it.size)
                if (reported[0] != place) {
                    reported[0] = place
                    onPositioned(place)
                }
            },
    )
}

/**
 * The balls, over the tubes: each rests in its tube, its top ball first; a poured ball is lifted
 * out of its tube, carried over the new one and dropped in, in the order of the last pour.
 */
@Composable
fun Builders.GameCoordinates(uiState: UiState2, coordinates: MutableMap<Int, LayoutCoordinate>) {
    val density = LocalDensity.current
    val ballPx = with(density) { BallSize.roundToPx() }
    val gapPx = with(density) { BallGap.roundToPx() }
    val paddingPx = with(density) { TubePadding.roundToPx() }
    // Each ball's last resting place and tube, by id, so a poured ball starts from there.
    val placed = remember { mutableMapOf<Long, IntOffset>() }
    val tubeOf = remember { mutableMapOf<Long, Int>() }
    uiState.tubes.forEachIndexed { tubeIndex, tube ->
        val box = coordinates[tubeIndex]
        if (box != null) {
            val count = tube.items.size
            tube.items.forEachIndexed { slot, item ->
                key(item.id) {
                    val fromBottom = count - 1 - slot
                    val end = IntOffset(
                        box.position.x + (box.size.width - ballPx) / 2,
                        box.position.y + box.size.height - paddingPx - ballPx - fromBottom * (ballPx + gapPx),
                    )
                    val animator = remember { Animatable(placed[item.id] ?: end, IntOffset.VectorConverter) }
                    val fromIndex = tubeOf[item.id] ?: tubeIndex
                    LaunchedEffect(end) {
                        val start = placed[item.id] ?: end
                        val source = coordinates[fromIndex] ?: box
                        val lifted = IntOffset(start.x, source.position.y - ballPx)
                        val above = IntOffset(end.x, box.position.y - ballPx)
                        shiftAnimation(fromIndex, tubeIndex, uiState, lifted, placed, item, animator, above, end)
                        tubeOf[item.id] = tubeIndex
                    }
                    Box(
                        Modifier
                            .offset(remember(animator) { AnimatedOffsetMapper(animator.asState(), 0) })
                            .size(BallSize)
                            .background(ballColors[(item.color - 1).mod(ballColors.size)], CircleShape),
                    )
                }
            }
        }
    }
}

/**
 * The footer, cross-fading with the level's status: the first commit's footer (GameScreenLambda
 * kind 1) shows the actions while the level is played (or, out of moves with no undo left, a
 * restart button), and the next-level button once it is over.
 */
@Composable
fun Builders.GameFooter(uiState: UiState2, onEvent: ViewModelEventAdapter) {
    Crossfade(uiState.status, modifier = Modifier.fillMaxWidth().height(FooterHeight), label = "footer") { status ->
        GameScreenLambda(1, uiState, onEvent).invoke(status, currentComposer, 0)
    }
}

/**
 * Undo (with the undos left), hint and restart. The first time the board runs out of moves, a
 * tooltip points at undo.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Builders.GameActions(
    modifier: Modifier,
    uiState: UiState2,
    onEvent: ViewModelEventAdapter,
    @Suppress("UNUSED_PARAMETER") onPositioned: (Int, LayoutCoordinate) -> Unit,
) {
    val playing = uiState.status == ResultStatus.IN_PROGRESS
    val tooltipState = rememberTooltipState(isPersistent = true)
    LaunchedEffect(uiState.showOutOfMovesTooltip) {
        if (uiState.showOutOfMovesTooltip) ResetDispatchCoroutine(tooltipState).run()
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TooltipBox(
            positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(),
            tooltip = { TooltipBoxContent(this) },
            state = tooltipState,
        ) {
            GameItemContent(
                playing && uiState.hasHistory && uiState.undoCount > 0,
                uiState,
                remember(onEvent) { GameEventCallback(5, onEvent) },
            )
        }
        OutlinedButton(onClick = remember(onEvent) { GameEventCallback(1, onEvent) }, enabled = playing) {
            Text(stringResource(R.string.sort_it_hint))
        }
        OutlinedButton(onClick = remember(onEvent) { GameEventCallback(3, onEvent) }) {
            Text(stringResource(R.string.sort_it_restart))
        }
    }
}
