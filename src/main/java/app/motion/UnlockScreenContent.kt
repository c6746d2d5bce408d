package app.motion

import A0.o_2
import B.l_2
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
import app.compose.screen.NumberPad
import app.compose.screen.UnlockHeader
import app.compose.screen.showChoiceButtons
import app.dorlezo.state.CloseEvent
import app.dorlezo.state.LevelLabelRow
import app.dorlezo.state.NextEvent
import com.norririx.selbevex.R
import d0.b_2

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
    // Clears refs and constraints left from the previous composition so createRefs starts fresh;
    // otherwise stale constraints pile up across recompositions.
    cache.reset()
    with(cache) {
        val (gridRef, panelRef, headerRef, padRef, backgroundRef, hintsRef) = createRefs()

        // Composed before the background box, so the background image is drawn over it. Its top
        // follows the background's top.
        UnlockHeader(
            Modifier.fillMaxWidth().constrainAs(headerRef) { top.linkTo(backgroundRef.top) },
            showProgress,
        )
        Box(modifier = Modifier.constrainAs(backgroundRef) { top.linkTo(parent.top) }) {
            Image(
                painter = painterResource(R.drawable.level_title_translucent),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = o_2.g,
            )
        }
        // The grid sits directly above the panel because its bottom is linked to the panel's top.
        Box(modifier = Modifier.fillMaxWidth().constrainAs(gridRef) { bottom.linkTo(panelRef.top) }) {
            Image(
                painter = painterResource(progressState.intValue),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = o_2.d,
            )
            FlowRow(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).align(b_2.e),
                horizontalArrangement = l_2.d,
                verticalArrangement = l_2.c,
                maxItemsInEachRow = 10,
            ) {
                items.forEach { item -> LevelLabelCell(item, showProgress) }
            }
        }
        Box(modifier = Modifier.constrainAs(panelRef) { bottom.linkTo(parent.bottom) }) {
            Image(
                painter = painterResource(R.drawable.theme_false_color_vertical),
                contentDescription = null,
                modifier = Modifier.align(b_2.i),
                contentScale = o_2.d,
            )
            Image(
                painter = painterResource(R.drawable.white_panel),
                contentDescription = null,
                modifier = Modifier.padding(start = 16.dp).align(b_2.e)
                    .graphicsLayer(rotationZ = progressAnimation.value),
            )
        }
        // Linked below the panel and only composed while showHints is true.
        if (showHints) {
            Row(
                modifier = Modifier.constrainAs(hintsRef) { top.linkTo(panelRef.bottom) },
                horizontalArrangement = l_2.f,
                verticalAlignment = b_2.v,
            ) {
                // Equal weights split the row width evenly between the two buttons.
                showChoiceButtons(2131166642, Modifier.weight(1f, true), true)
                showChoiceButtons(2131166822, Modifier.weight(1f, true), false)
            }
        }
        if (showResults) {
            // An empty list counts as all done, because all() returns true for no items.
            val allDone = items.all { it.labels != null }
            // Dismiss needs both the complete flag and labels on every row.
            val dismissEnabled = if (isComplete) allDone else false
            NumberPad(
                modifier = Modifier.fillMaxWidth().constrainAs(padRef) { bottom.linkTo(parent.bottom) },
                visible = isComplete,
                dismissEnabled = dismissEnabled,
                onCheckMatch = { onCodeChange(it) },
                onGiveUp = { onCodeChange(CloseEvent) },
                onTapToPlace = { onCodeChange(NextEvent) },
            )
        }
    }
}
