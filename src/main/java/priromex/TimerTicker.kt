/*
 * Waits one second, then resets scoreLast in the UI state to zero.
 */
package priromex

import com.norririx.selbevex.priromex.PriroMexViewModel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun TimerTicker(viewModel: PriroMexViewModel)  {
        delay(1.seconds)

        viewModel._uiState.update {
            it.copy(scoreLast = 0)
        }
}
