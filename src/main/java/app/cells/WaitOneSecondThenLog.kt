/*
 * Pauses one second, then logs that the current level started, reported one-based with the
 * placement's id.
 */
package app.cells

import com.norririx.selbevex.soldetec.game.SoldeTecViewModel
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

suspend fun WaitOneSecondThenLog(viewModel: SoldeTecViewModel) {
    // Idiomatic way to implement a one-second delay
    delay(1.toDuration(DurationUnit.SECONDS))
    viewModel.tracker.logLevelStarted(
        "dot_weave",
        (viewModel.levelIndex + 1).toString(),
        viewModel.placementStore.gamePlacement.id)
}
