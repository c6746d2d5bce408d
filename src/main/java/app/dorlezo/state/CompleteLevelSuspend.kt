package app.dorlezo.state

import app.game.model.LevelResultEvent
import com.norririx.selbevex.dorlezo.DorleZoViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

private suspend fun DorleZoViewModel.completeLevelSuspend() {
    // The 600 ms pause runs before the win state and saved progress are written.
    delay(600.milliseconds)
    run {
        uiStateFlow.update { it.copy(isWon = true) }
        userRepository.updateProgress()
        userRepository.syncProgress()

        gameRepository.saveProgress("lost-order", stageIndex, playDuration, playDuration, true)
    }
    analytics.logLevelEnd(
        "lost_order",
        (stageIndex + 1).toString(),
        playDuration,
        userRepository.getUser()?.levelCompleted ?: 1,
        true,
        false,
        false,
        playSession.mode.id
    )

    // The result event goes out 1 s after saving, and the board is cleared 1 s after that.
    delay(1.seconds)
    events.tryEmit(LevelResultEvent(score, bestScore, true))
    delay(1.seconds)

    uiStateFlow.update {
        it.copy(numbers = emptyArray())
    }
}
