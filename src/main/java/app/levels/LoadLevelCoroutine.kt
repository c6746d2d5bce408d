package app.levels

import com.norririx.selbevex.caldenor.CaldeNorViewModel

/**
 * Picks the starting level, stores it under "level" in savedStateHandle, then starts that level
 * and creates analytics timers.
 */
suspend fun CaldeNorViewModel.loadLevelCoroutine() {
    val info = gameRepository.getGameInfo("hidden-panda")
    val (subLevel, level) = prefsRepository.storage.getCustomLevelParts()
    // With no saved pair, completedLevel 4 gives level 5, and no info gives 0; a saved pair is
    // made zero-based, with subLevel giving the level.
    val levelNumber = if (subLevel == null || level == null) {
        (info?.completedLevel ?: -1) + 1
    } else {
        setSubLevel((level as Int - 1).coerceAtLeast(0))
        (subLevel as Int - 1).coerceAtLeast(0)
    }

    savedStateHandle["level"] = levelNumber
    startLevel(getCurrentLevel(), true)
    analytics.createTimers("hidden_pandas")
}
