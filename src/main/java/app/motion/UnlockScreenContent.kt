/*
 * Lays out the unlock screen inside a constraint layout scope: a header, a translucent background,
 * a grid of level labels over a progress image, and a rotating panel. A row of choice buttons and
 * the game pad are added only when their flags are set. The header is chained to the grid, and the
 * background and grid are chained to the panel, which is placed with startPreset. Pad callbacks
 * all forward to onCodeChange.
 */
package app.motion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.currentComposer
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.compose.screen.LevelLabelCell
import app.compose.screen.UnlockHeader
import app.compose.screen.showChoiceButtons
import app.game.ui.GameScreenWrapper
import screen.ShowHint as CloseEvent
import screen.PageCopy as LevelLabelRow
import screen.CheckSubLevels as NextEvent
import com.norririx.selbevex.R

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun UnlockScreenContent(
    cache: ConstraintLayoutScope,
    onDismiss: () -> Unit,
    showProgress: Boolean,
    showHints: Boolean,
    showResults: Boolean,
    items: List<LevelLabelRow>,
    isComplete: Boolean,
    onCodeChange: (Any) -> Unit,
    progressState: MutableIntState,
    progressAnimation: Animatable<Float, *>,
) {
    // Clears earlier refs and constraints, so each recomposition creates its refs from a fresh
    // scope.
    cache.reset()
    with(cache) {
        // Six refs are made, but hintsRef and padRef are used only when their flags are true.
        val (gridRef, panelRef, headerRef, padRef, backgroundRef, hintsRef) = createRefs()

        UnlockHeader(
            Modifier.fillMaxWidth().constrainAs(headerRef, ChainConstraintBlock(gridRef, 2)),
            showProgress,
        )
        // Fills whatever bounds its constraint gives it, stretching the image with FillBounds.
        Box(modifier = Modifier.constrainAs(backgroundRef, ChainConstraintBlock(panelRef, 1))) {
            Image(
                painter = painterResource(R.drawable.level_title_translucent),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        }
        // The progress image sets the box height, and the label rows are centred over it.
        Box(modifier = Modifier.fillMaxWidth().constrainAs(gridRef, ChainConstraintBlock(panelRef, 0))) {
            // The drawable id comes from progressState, so changing its int value swaps the image.
            Image(
                painter = painterResource(progressState.intValue),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            // Rows wrap after ten cells and are packed toward the bottom, each row centred
            // horizontally.
            FlowRow(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).align(Alignment.Center),
                horizontalArrangement = Arrangement.Center,
                verticalArrangement = Arrangement.Bottom,
                maxItemsInEachRow = 10,
            ) {
                // Every cell gets the same showProgress flag as the header.
                items.forEach { item -> LevelLabelCell(item, showProgress) }
            }
        }
        // Constrained by startPreset, the panel is the anchor for the refs chained to panelRef.
        Box(modifier = Modifier.constrainAs(panelRef, PresetConstraintBlock.startPreset)) {
            Image(
                painter = painterResource(R.drawable.theme_false_color_vertical),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomEnd),
                contentScale = ContentScale.FillWidth,
            )
            // Rotates by progressAnimation's current value, so the panel turns as the animation
            // runs.
            Image(
                painter = painterResource(R.drawable.white_panel),
                contentDescription = null,
                modifier = Modifier.padding(start = 16.dp).align(Alignment.Center)
                    .graphicsLayer(rotationZ = progressAnimation.value),
            )
        }
        // When showHints is false, hintsRef stays unconstrained and nothing is drawn.
        if (showHints) {
            Row(
                modifier = Modifier.constrainAs(hintsRef, PresetConstraintBlock.endPreset),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom,
            ) {
                // Equal weights split the row evenly between the two buttons.
                showChoiceButtons(2131166642, Modifier.weight(1f, true), true)
                showChoiceButtons(2131166822, Modifier.weight(1f, true), false)
            }
        }
        if (showResults) {
            // True only when every item has a visibleNumber, and also true for an empty list.
            val allDone = items.all { it.visibleNumber != null }
            // Dismiss needs both a complete round and all numbers visible; for example, isComplete
            // with one null visibleNumber leaves it false.
            val dismissEnabled = if (isComplete) allDone else false
            // The pad through its restart lambda (GameScreenWrapper kind 1, NumberPad).
            GameScreenWrapper(
                Modifier.fillMaxWidth().constrainAs(padRef, PresetConstraintBlock.startPreset),
                isComplete,
                dismissEnabled,
                { onCodeChange(it!!) },
                { onCodeChange(CloseEvent) },
                { onCodeChange(NextEvent) },
                0,
            )(currentComposer, 0)
        }
    }
}
