/*
 * Waits one second, then atomically resets scoreGained to 0 in the view model's UI state flow.
 */
package app.games2

import com.norririx.selbevex.matchflag.MatchFlagViewModel
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

suspend fun TickCountdown(viewModel: MatchFlagViewModel) {
    run {
        kotlinx.coroutines.delay(1.seconds)
        val stateFlow = viewModel._uiState
        stateFlow.update { it.copy(scoreGained = 0L) }
    }
}
