/*
 * Runs the tutorial script on the view model: logs that it was shown, hides then reveals the hand,
 * plays three flag sequences in order, then hides the hand and marks the tutorial finished.
 */
package matchflag.tutorial.ui

import com.norririx.selbevex.matchflag.tutorial.MatchFlagTutorialViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

suspend fun MatchFlagTutorialViewModel.tutorialFlowCoroutine() {

    analytic.logTutorialShown("match_the_flag", sessionRepository.gamePlacement.id)

    // Hiding first means the reveal one second later animates in.
    uiState.update { state ->
        state.copy(handVisible = false)
    }

    delay(1.seconds)

    uiState.update { it.copy(handVisible = true) }

    delay(400.milliseconds)

    playFlagSequenceA()

    playFlagSequenceB()

    playFlagSequenceC()

    delay(1.seconds)

    uiState.update { state ->
        state.copy(
            handVisible = false,
            handClick = false,
            isFinished = true
        )
    }
}
