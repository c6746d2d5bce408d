/*
 * Moves play on after a sub-level ends. An unfinished level starts its next sub-level on the main
 * dispatcher after 600 ms. A finished level is recorded instead: a win updates the user's progress
 * and sets the won flag. Every finished level then logs analytics, submits the score and sends a
 * PandaFinished event with the correct and incorrect counts. Finally, the sub-level status and
 * cells are reset.
 */
package app.levels

import pandagame.PandaFinished
import status.ResultStatus as LevelStatus
import com.norririx.selbevex.caldenor.CaldeNorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

suspend fun CaldeNorViewModel.startGameCoroutine(levelFinished: Boolean, levelWon: Boolean) {
    if (!levelFinished) {
        delay(600.milliseconds)
        withContext(Dispatchers.Main) {
            startLevel(getCurrentLevel())
        }
        return
    }

    // A won level syncs the user and is marked won, pausing one second before logging.
    if (levelWon) {
        userRepository.checkLocalUserExist()
        userRepository.incrementLevelCompleted()
        _state.update {
            it.copy(
                level = it.level.copy(
                    won = true,
                ),
            )
        }
        delayOneSecond()
    }

    analytics.logLevelCompleted(
        "hidden_pandas",
        (getLevel() + 1).toString(),
        getScore(),
        userRepository.fetchUser()?.levelCompleted ?: 0,
        levelWon,
        false,
        false,
        sessionRepository.gamePlacement.id,
    )

    // getScore() is passed twice, filling two score parameters with the same value.
    gameRepository.submitScore(
        "hidden-panda",
        getLevel(),
        getScore(),
        getScore(),
        levelWon,
    )
    // trySend does not suspend; its result is not checked, so an event the channel refuses is
    // lost.
    _eventChannel.trySend(
        PandaFinished(
            levelWon,
            savedStateHandle.get<Int>("correct") ?: 0,
            getIncorrect(),
        ),
    )

    delay(1.seconds)
    // One second after the event is sent, cells become an empty array and the sub-level status
    // returns to IN_PROGRESS.
    _state.update {
        it.copy(
            level = it.level.copy(sub = it.level.sub.copy(status = LevelStatus.IN_PROGRESS)),
            playground = it.playground.copy(cells = emptyArray()),
        )
    }
}
