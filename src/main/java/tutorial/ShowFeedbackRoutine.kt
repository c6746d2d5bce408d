/*
 * Waits half a second, then sets the tutorial view model's UI state so its first flag is true and
 * its second is false.
 */
package tutorial

import com.norririx.selbevex.pritetor.tutorial.PriteTorTutorialViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds

class ShowFeedbackRoutine(
    private val viewModel: PriteTorTutorialViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        delay(500.milliseconds)
        // update applies the copy atomically and retries if another writer changes the state in
        // the meantime.
        viewModel.uiState.update { value ->
            value.copy(
                true,
                false
            )
        }
    }
}
