/*
 * Reads the saved game info and the stored custom level, derives a level index from them, and
 * writes that index with the high score into the view model's shared state flow. The flow
 * reference is taken once at construction, so the view model must already hold it by then.
 */
package app.pritetor.intro

import logging.Logger as AppLog
import introui.IntroState as LevelState
import com.norririx.selbevex.pritetor.intro.PriteTorIntroViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class LevelStateUpdater(
    private val viewModel: PriteTorIntroViewModel
) {
    private val state: MutableStateFlow<LevelState>

    init {
        state = viewModel._state
    }

    suspend fun run() {
        val info = viewModel.firebaseGameRepository.getGameInfo("seamless-line")

        val finalLevelInfo = viewModel.prefsRepository.storage.getCustomLevelParts()
        val levelFromDb = finalLevelInfo.first

        // A stored level resumes one step back; otherwise continue after the last completed level
        val levelIndex = if (levelFromDb != null) {
            // A stored level of 5 resumes at index 4, and a stored 0 gives max(-1, 0) = 0.
            maxOf(levelFromDb - 1, 0)
        } else {
            // With no info, -1 + 1 gives 0; a completedLevel of 3 gives index 4.
            maxOf((info?.completedLevel ?: -1) + 1, 0)
        }

        // This caps the index at 65, so a completedLevel of 70 yields 65; maxOf above already
        // keeps it at 0 or more.
        val safeLevel = levelIndex.coerceAtMost(65)

        AppLog.log()

        // The update swaps in the copy against the current value, so fields not named here keep
        // what other writers set.
        state.update { current ->
            current.copy(
                name = current.name,
                score = info?.highestScore ?: 0L,
                level = safeLevel,
                areaLevel = safeLevel
            )
        }
    }
}
