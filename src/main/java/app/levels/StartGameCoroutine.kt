package app.levels

import app.caldenor.state.LevelInfo
import app.caldenor.state.LevelStatus
import com.norririx.selbevex.caldenor.CaldeNorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

suspend fun CaldeNorViewModel.startGameCoroutine(levelFinished: Boolean, isReplay: Boolean) {
    // Mid-level, wait 600 ms and then start the next round on the main dispatcher, skipping
    // scoring and result emission.
    if (!levelFinished) {
        delay(600.milliseconds)
        withContext(Dispatchers.Main) {
            startSingleRound()
        }
        return
    }

    // A replay syncs the user and marks the level won, pausing one second before logging.
    if (isReplay) {
        userRepository.checkLocal()
        userRepository.syncUser()
        state.update {
            it.copy(
                level = it.level.copy(
                    won = true,
                ),
            )
        }
        delayOneSecond()
    }

    analytics.logLevelStarted(
        "hidden_pandas",
        (getLevel() + 1).toString(),
        getScore(),
        userRepository.getUser()?.levelCompleted ?: 0,
        isReplay,
        false,
        false,
        sessionRepository.user.id,
    )

    // The level stays 0-based here, while analytics receives it 1-based.
    gameRepository.submitScore(
        "hidden-panda",
        getLevel(),
        getScore(),
        getScore(),
        isReplay,
    )
    levelResults.tryEmit(
        LevelInfo(
            levelCache.get<Int>("correct") ?: 0,
            getCells(),
            isReplay,
        ),
    )

    // After one second, clear the grid and set the status back to IN_PROGRESS.
    delay(1.seconds)
    state.update {
        it.copy(
            level = it.level.copy(current = it.level.current.copy(status = LevelStatus.IN_PROGRESS)),
            playground = it.playground.copy(cells = emptyArray()),
        )
    }
}
