/*
 * Runs the tutorial in order: after 400 ms it places the hand at (0, 4), after 300 ms more it
 * plays the view model's five steps, then after 400 ms it marks the tutorial completed.
 */
package app.soldetec.tutorial

import com.norririx.selbevex.soldetec.tutorial.SoldeTecTutorialViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

 class SoldeTecTutorialRunner(
    private val viewModel: SoldeTecTutorialViewModel
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            delayBy400MillisA()
        }

        viewModel.state.update {
            it.copy(handPosition = Pair(0, 4))
        }

        withContext(Dispatchers.IO) {
            delayBy300Millis()
        }

        viewModel.playFirstStep()

        viewModel.playSecondStep()

        viewModel.playThirdStep()

        viewModel.playFourthStep()

        viewModel.playFifthStep()

        // Wait a moment before completing tutorial
        withContext(Dispatchers.IO) {
            delayBy400MillisB()
        }

        // One update sets isCompleted and clears handPosition together, so no collector sees one
        // change without the other.
        viewModel.state.update {
            it.copy(isCompleted = true, handPosition = null)
        }
    }
}
