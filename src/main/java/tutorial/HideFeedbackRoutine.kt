/*
 * Waits one second, then sets the second flag of the tutorial view model's UI state and leaves the
 * first flag unchanged.
 */
package tutorial

import com.norririx.selbevex.pritetor.tutorial.PriteTorTutorialViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

class HideFeedbackRoutine(
    private val viewModel: PriteTorTutorialViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        // If the calling coroutine is cancelled during this wait, the state is not touched.
        delay(1.seconds)
        // Keeps the first flag and sets the second one
        viewModel.uiState.update { value ->
            value.copy(value.component1(), true)
        }
    }
}
