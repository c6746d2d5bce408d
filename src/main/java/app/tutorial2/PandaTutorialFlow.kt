/*
 * Plays a scripted tutorial by suspending between updates to the view model's state: a one-second
 * wait, a two-second preview, and then a hand pointer that moves to and taps each tutorial step in
 * turn. Each tap marks the targeted cell and republishes the grid. Finally the hand is hidden and
 * the tutorial is flagged as finished. The function must be called from a coroutine, and
 * cancelling it stops the script at whatever state was last published.
 */
package app.tutorial2

import app.caldenor.state.PandaCell
import com.norririx.selbevex.caldenor.tutorial.CaldeNorTutorialViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal class PandaTutorialFlow(
    private val model: CaldeNorTutorialViewModel
) {

    suspend fun run() {
        delay(1.seconds)
        model.state.update { it.copy(isPreview = true) }
        delay(2.seconds)
        model.state.update { it.copy(isPreview = false) }

        delay(400.milliseconds)
        model.state.update { it.copy(handVisible = true) }
        delay(400.milliseconds)

        val steps = CaldeNorTutorialViewModel.tutorialSteps

        // Each step takes 1.2 s (400 ms hover, 400 ms tap, 400 ms after the update), so three
        // steps add 3.6 s to the 3.8 s spent before the loop.
        for (step in steps) {
            model.state.update { it.copy(handIndex = step) }
            delay(400.milliseconds)
            model.state.update { it.copy(handClick = true) }
            delay(400.milliseconds)

            // The grid array is changed in place and then published again
            val newGrid = model.state.value.playground
            val cell = newGrid[step.first][step.second] as PandaCell
            // The new cell keeps its index and sets the second argument to true; the cast above
            // throws ClassCastException if the cell at that position is not a PandaCell.
            newGrid[step.first][step.second] = PandaCell(cell.index, true)

            model.state.update {
                it.copy(playground = newGrid, handClick = false)
            }
            delay(400.milliseconds)
        }

        // handIndex is cleared to null together with hiding the hand, so no pointer target remains
        // once the tutorial is finished.
        model.state.update { it.copy(isFinished = true, handIndex = null, handVisible = false) }
    }

}
