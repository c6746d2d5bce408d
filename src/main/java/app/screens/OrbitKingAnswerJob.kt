/*
 * Handles a tile the player picks in an orbit-king round. It shows the pick, waits 200 ms, then
 * checks it against the round's expected result in the shared view model state. It then updates
 * the counters, score and status, and moves on to the next round or ends the level. Both branches
 * share the same advance-or-finish step, so a wrong answer still moves play forward; only the
 * counters and the status differ.
 */
package app.screens

import app.puzzle.state.PlanetTile
import com.norririx.selbevex.orbitking.OrbitKingViewModel
import kotlinx.coroutines.flow.update
import status.ResultStatus as LevelStatus
import kotlin.time.Duration.Companion.milliseconds

class OrbitKingAnswerJob(
    private val viewModel: OrbitKingViewModel,
    private val tile: PlanetTile
) {

    suspend fun run() {
        val vm = viewModel


        // The tile is marked as selected before the delay, so the pick shows for 200 ms before any
        // feedback.
        vm._uiState.update { it.copy(selected = tile) }

        kotlinx.coroutines.delay(200.milliseconds)



        val level = vm.currentLevel()
        // The expected answer is read from the state value after the delay, not before it.
        val isCorrect = tile == vm._uiState.value.result

        if (isCorrect) {
            // Each correct pick adds roundIndex + 1 + (currentLevel + 1) + 90 to the score; for
            // example, round 0 of level 0 gives 1 + 1 + 90 = 92.
            vm.totalSteps++
            vm.addScore((vm.roundIndex + 1+(vm.currentLevel+1) + 90).toLong())

            vm._uiState.update {
                it.copy(
                    levelStatus = LevelStatus.SUCCESS,
                    selected = tile
                )
            }

            // ⭐ NẾU LÀ ROUND CUỐI → KẾT THÚC LEVEL
            if (vm.roundIndex == level.rounds.size - 1) {
                // The level ends when the round just played is the last one; with 3 rounds,
                // roundIndex 2 finishes the level.
                vm.finishLevel()
            } else {
                // ⭐ Nếu chưa hết level → tiếp tục round sau
                vm.roundIndex++
                vm.loadLevelAsync(true)
            }

        } else {

            // attempts counts wrong picks, and OrbitKingSyncJob treats a zero count as a won
            // level.
            vm.attempts++

            vm._uiState.update {
                it.copy(
                    levelStatus = LevelStatus.FAIL,
                    selected = tile
                )
            }

            // ⭐ NẾU LÀ ROUND CUỐI → KẾT THÚC LEVEL
            if (vm.roundIndex == level.rounds.size - 1) {
                vm.finishLevel()
            } else {
                // ⭐ Round sau
                vm.roundIndex++
                vm.loadLevelAsync(true)
            }
        }
    }
}
