/*
 * Settles a played level after a 600 ms pause. The level counts as won only when no wrong picks
 * were made. It records the outcome in the state, updates the user's rank and completed count,
 * submits the score and logs analytics. It then marks the game finished, emits a Statistic event,
 * and one second later clears the tiles.
 */
package app.screens

import app.puzzle.state.Statistic
import com.norririx.selbevex.orbitking.OrbitKingViewModel
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class OrbitKingSyncJob(private val viewModel: OrbitKingViewModel) {

    suspend fun run() {
        val vm = viewModel

        kotlinx.coroutines.delay(600.milliseconds)

        // For example, three correct rounds leave attempts at 0 and give a win, while one wrong
        // pick makes it 1 and a loss.
        val isSuccess = vm.attempts == 0

        vm._uiState.update { it.copy(isWon = isSuccess) }

        val gameId = "orbit-king"

        // The rank decrease runs whatever the outcome.
        vm.userRepository.decreaseWorldRank()

        if (isSuccess) {
            // The increment runs before fetchUser in the analytics call, so the logged count can
            // include this win.
            vm.userRepository.incrementLevelCompleted()
        }

        vm.firebaseGameRepository.submitScore(
            gameId,
            vm.currentLevel,
            vm.totalScore,
            vm.totalScore,
            isSuccess
        )

        vm.analytic.logLevelCompleted(
            gameId = "orbit_king",
            level = (vm.currentLevel + 1).toString(),
            score = vm.totalScore,
            completedLevelCount = vm.userRepository.fetchUser()?.levelCompleted ?: 1,
            won = isSuccess,
            hintUsed = false,
            fullGame = false,
            placement = vm.sessionRepository.gamePlacement.id
        )

        kotlinx.coroutines.delay(1.seconds)

        // Here the finished mark uses the hyphenated id, while the analytics call above passes the
        // underscored one.
        vm.dailyRepository.markGameFinished(gameId)

        vm.eventChannel.trySend(
            Statistic(vm.totalSteps, vm.attempts, isSuccess)
        )

        kotlinx.coroutines.delay(1.seconds)

        // The tiles are cleared last, one second after the Statistic event is sent.
        vm._uiState.update { it.copy(tiles = listOf()) }
    }
}
