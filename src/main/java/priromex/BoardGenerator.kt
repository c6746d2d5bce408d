/*
 * Builds a random board for the current stage and publishes it into the view model's UI state.
 * Replays first hide the board for a second. The new state is written with compareAndSet, and the
 * board is rebuilt whenever another writer changed the state in between. On success the level
 * start may be logged, and replays wait before being marked SHOWED.
 */
package priromex

import app.priromex.board.Cell
import app.priromex.board.UiState2
import status.ResultStatus as LevelStatus
import status.VisibilityStatus as PlaygroundState
import com.norririx.selbevex.priromex.PriroMexViewModel
import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun BoardGenerator(isReplay: Boolean,viewModel: PriroMexViewModel,isInRetry: Boolean) {
      viewModel._uiState.apply {
        if (isReplay) {
            update { it.copy(playgroundState = PlaygroundState.HIDING) }

            // The board stays in HIDING for one second before any new cells are built.
            delay(1.seconds)
        }
        generateBoard@ while (true) {
            // This snapshot supplies the carried-over fields and is the expected value for
            // compareAndSet; if it is stale, the whole board is regenerated.
            val currentState = value
        val levelConfig = viewModel.currentLevelConfig()

                // Only rows * cols sets the cell count; chunked(width) below fixes the row length,
                // giving height rows.
                val cells = levelConfig.subLevels[viewModel.stageIndex].run {
                    val cellPairs = pairs
                    val rows = width
                    val cols = height

                        // Distinct cells, then one duplicate for each of them until the board is full
                        val emptyCount = rows * cols - cellPairs
                        val mutableSet = mutableSetOf<Int>().apply {
                            while (true) {
                               // This loop ends only if LevelTable.resourceIds holds at least
                               // emptyCount distinct values.
                               if (size >= emptyCount) break
                                add(LevelTable.resourceIds.random(Random))
                            }
                        }

                        val mutableList = mutableSet.toMutableList().apply {
                            while (true) {
                                if (size >= rows * cols) break
                                val newCell = mutableSet.random(Random)
                                // Ids already present twice are skipped, so none appears more than
                                // twice, and the loop can finish only when pairs does not exceed
                                // emptyCount.
                                val count = count { it == newCell }
                                if (count == 1) add(newCell)
                            }
                        }

                        val toList = mutableList.shuffled().map(::Cell)

                    toList.chunked(width).map{it.toTypedArray()}.toTypedArray()
                }

                // Update UI state with new board configuration
                val newState = UiState2(
                    playgroundState = PlaygroundState.INITIAL,
                    subLevelStatus = LevelStatus.IN_PROGRESS,
                    scoreTotal = viewModel.streak,
                    scoreLast = currentState.scoreLast,
                    subLevelsCount = levelConfig.subLevels.size,
                    currentSubLevelUi = viewModel.stageIndex + 1,
                    subLevelPairsLeft = levelConfig.subLevels[viewModel.stageIndex].pairs,
                    isWon = false,
                    isTimeUp = false,
                    timeRemain = levelConfig.time,
                    isPlayable = true,
                    cells = cells
                )

                // Keep the previous timeRemain and set the board visibility
                    val finalState = newState.run {
                        // levelConfig.time set above is replaced, so the remaining time carries
                        // over into the new board.
                        val timeRemain = currentState.timeRemain
                        copy(
                            playgroundState = if (isReplay) PlaygroundState.SHOWING else PlaygroundState.SHOWED,
                            timeRemain = timeRemain
                        )
                    }

            if (compareAndSet(currentState, finalState)) {
                // Logged only on the first stage outside retries; the level is sent 1-based.
                if (!isInRetry && viewModel.stageIndex == 0) {
                    viewModel.analytic.logLevelStarted(
                        "twin_food",
                        (viewModel.level+1).toString(),
                        viewModel.sessionRepository.gamePlacement.id
                    )
                }
                if (isReplay) {
                    delay(1.seconds)
                    break@generateBoard
                }
                // Non-replay boards are already SHOWED, so no later update is needed.
                return
            }
        }
    // Reached only through the replay break, after SHOWING has lasted one second.
    update { it.copy(playgroundState = PlaygroundState.SHOWED) }
    }
}
