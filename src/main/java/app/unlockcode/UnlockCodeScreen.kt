/*
 * Draws the Unlock Code game from a UiState and sends input to an EventHandler. drawResultScreen
 * holds the animation state (lock frame, shake, flash, lock alpha, win bar), starts each animation
 * from a LaunchedEffect keyed on the UiState field that triggers it, and hands that state to
 * UnlockScreenContent. drawScoreSummary draws the top row and slides it with its own Animatable
 * when canUserInteract changes. Digit taps become NumberSelected, pause becomes PauseScreen, and
 * the hint button goes through UnlockEventAction.
 */
package app.unlockcode

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.norririx.selbevex.R
import screen.NumberSelected
import screen.PauseScreen
import screen.UiEvent
import screen.UiState
import app.selbevex.dispatch.EventHandler
import app.motion.ShakeAnimationCoroutine
import app.motion.UnlockEventAction
import app.motion.UnlockScreenContent
import app.motion.UnlockStateContent
import app.motion.flashPulseJob
import app.motion.loadingDotsAnimation
import app.motion.progressFlashJob
import app.motion.slideInAnimation
import status.ResultStatus
import status.VisibilityStatus

/**
 * The Unlock Code game: pause, round, score and hint on top, then the first-commit screen
 * content (UnlockScreenContent: the lock, the code's digits and the number pad). The code shows
 * for a moment, then it is entered digit by digit.
 */
@Composable
fun drawResultScreen(uiState: UiState, onEvent: EventHandler) {
    // The lock picture (loadingDotsAnimation's frames) and the shake of a wrong code.
    val lockFrame = remember { mutableIntStateOf(2131166226) }
    // Starts at rest and is snapped to 15 when a failure comes in.
    val shake = remember { Animatable(0f) }
    // The flash of a right code over the lock, and the bar filled once the level is won.
    val flash = remember { Animatable(0f) }
    // Used as the lock area's alpha, so the lock stays fully visible until flashPulseJob changes
    // it.
    val lock = remember { Animatable(1f) }
    // The win bar's fill fraction, from 0.
    val wonBar = remember { Animatable(0f) }
    // A change to either key cancels the running animation and starts a new one; FAIL runs the
    // frames backwards.
    LaunchedEffect(uiState.canUserInteract, uiState.status) {
        loadingDotsAnimation(
            frozen = !uiState.canUserInteract && uiState.status == ResultStatus.IN_PROGRESS,
            state = lockFrame,
            forward = uiState.status != ResultStatus.FAIL,
        )
    }
    // Keyed only on status, so a shake needs status to change to FAIL again.
    LaunchedEffect(uiState.status) {
        if (uiState.status == ResultStatus.FAIL) {
            // Snapping first makes every shake start from the same offset.
            shake.snapTo(15f)
            ShakeAnimationCoroutine(shake)
        }
    }
    // A score of 0 (for example after a reset) starts no flash.
    LaunchedEffect(uiState.score) { if (uiState.score > 0) flashPulseJob(flash, lock) }
    // Runs only when isWon becomes true.
    LaunchedEffect(uiState.isWon) { if (uiState.isWon) progressFlashJob(wonBar) }
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFF263238)).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top row through the first-commit restart lambda (UnlockStateContent, score summary).
        UnlockStateContent(uiState, onEvent, 1)
        // Reading wonBar.value here recomposes the bar on each animation frame.
        if (uiState.isWon) {
            LinearProgressIndicator(progress = { wonBar.value }, modifier = Modifier.fillMaxWidth())
        }
        // Takes the height left under the top row.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            ConstraintLayout(modifier = Modifier.fillMaxSize().alpha(lock.value)) {
                // A value passed to onCodeChange that is an Int becomes NumberSelected; anything
                // else must already be a UiEvent.
                UnlockScreenContent(
                    this,
                    onDismiss = { onEvent(PauseScreen) },
                    showProgress = !uiState.canUserInteract,
                    showHints = uiState.canUserInteract,
                    showResults = uiState.playableState != VisibilityStatus.HIDING,
                    items = uiState.numbers,
                    isComplete = uiState.canUserInteract,
                    onCodeChange = { event -> onEvent(if (event is Int) NumberSelected(event) else event as UiEvent) },
                    progressState = lockFrame,
                    progressAnimation = shake,
                )
            }
            // A white cover over the lock whose alpha follows flash, so it is invisible at 0.
            Box(Modifier.fillMaxSize().alpha(flash.value).background(Color.White))
        }
    }
}

/**
 * The game's top row (drawn through UnlockStateContent kind 1): pause, round, score and hint. It
 * slides in when the code is to be entered.
 */
@Composable
fun drawScoreSummary(uiState: UiState, onEvent: (UiEvent) -> Unit) {
    // Keyed on onEvent, so a new callback rebuilds the hint action.
    val onHint = remember(onEvent) { UnlockEventAction({ event: Any? -> onEvent(event as UiEvent) }, 0) }
    val slideX = remember { Animatable(0f) }
    LaunchedEffect(uiState.canUserInteract) { slideInAnimation(uiState.canUserInteract, slideX) }
    // While the code can be entered the row is shifted a further 60 px left, so with slideX at 0
    // it sits at -60.
    Row(
        modifier = Modifier.fillMaxWidth().graphicsLayer { translationX = slideX.value - 60f * (if (uiState.canUserInteract) 1 else 0) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Pause stays enabled at all times.
        TextButton(onClick = { onEvent(PauseScreen) }) {
            Text(stringResource(R.string.game_pause), color = Color.White)
        }
        Text(
            stringResource(R.string.hidden_pandas_round, uiState.subLevelNumber, uiState.total),
            color = Color.White,
            modifier = Modifier.weight(1f),
        )
        // The timer value goes in as the score figure, and a positive score adds "  +5" for 5.
        Text(
            stringResource(R.string.game_score, uiState.timerMillis) +
                if (uiState.score > 0) "  +${uiState.score}" else "",
            color = Color.White,
            fontWeight = FontWeight.Bold,
        )
        // Hints only work while the code can be entered.
        TextButton(onClick = onHint, enabled = uiState.canUserInteract) {
            Text(stringResource(R.string.game_hint), color = Color.White)
        }
    }
}
