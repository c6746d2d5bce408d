/*
 * Ends a level as a timeout. It zeroes the timer and sets isTimeout, then marks the game finished
 * and submits the score. It also logs the completion with won set to false and, after a one-second
 * pause, sends a Statistic event built from the step and attempt counters.
 */
package app.screens

import app.puzzle.state.Statistic
import com.norririx.selbevex.orbitking.OrbitKingViewModel
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

class OrbitKingFinishJob(private val viewModel: OrbitKingViewModel) {

    suspend fun run() {
        val vm = viewModel

        vm._uiState.update { it.copy(time = 0, isTimeout = true) }

        // The game is marked finished under vm.gameId, while the sync job uses a fixed id instead.
        vm.dailyRepository.markGameFinished(vm.gameId)

        vm.firebaseGameRepository.submitScore(
            vm.gameId,
            vm.currentLevel,
            vm.totalScore,
            vm.totalScore,
            false
        )

        vm.analytic.logLevelCompleted(
            gameId = "orbit_king",
            level = (vm.currentLevel + 1).toString(),
            score = vm.totalScore,
            completedLevelCount = vm.userRepository.fetchUser()?.levelCompleted ?: 1,
            won = false,
            hintUsed = false,
            fullGame = false,
            placement = vm.sessionRepository.gamePlacement.id
        )

        kotlinx.coroutines.delay(1.seconds)

        // trySend does not suspend; if the channel cannot take the event at once, the event is not
        // delivered.
        vm.eventChannel.trySend(
            Statistic(vm.totalSteps, vm.attempts, false)
        )
    }
}
