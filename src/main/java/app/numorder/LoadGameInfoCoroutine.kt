package app.numorder

import logging.LoggerHolder
import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.numorder.NumOrderViewModel
import kotlin.math.max

// ═══════════════════════════════════════════════════════════════════════════
// NUM ORDER — Coroutine bodies (suspend functions backing invokeSuspend)
// ═══════════════════════════════════════════════════════════════════════════

/**
 * Registers the game id, logs the screen, loads the game info (or a fresh one
 * for this game), resolves level and sub-level from the saved progress and
 * starts the level.
 */
suspend fun loadGameInfoCoroutine(viewModel: NumOrderViewModel) {
    // Set productId
    viewModel.dailyRepository.setProductId(viewModel.gameId)

    // Log screen view
    viewModel.analytic.createTimers("num_order")

    // Load game info, falling back to a fresh one
    val gameInfo = viewModel.firebaseGameRepository.getGameInfo(viewModel.gameId)
        ?: FirebaseGameInfo(viewModel.gameId)

    // Load saved progress
    val localProgress = viewModel.prefsRepository.storage.getCustomLevelParts()
    val currentLevel: Int

    // Saved progress is 1-based and clamped at 0. For example, saved (3, 2) gives levelNumber 2
    // and subLevelIndex 1. The second value is asserted non-null whenever the first is present, so
    // a saved level without a sub-level throws.
    if (localProgress.first != null) {
        viewModel.subLevelIndex = max(localProgress.second!! - 1, 0)
        viewModel.attemptsLeft = viewModel.subLevelIndex
        currentLevel = max(localProgress.first!! - 1, 0)
    } else {
        // Without saved progress the sub-level indices keep their current values. The level
        // becomes completedLevel + 1, so completedLevel 4 gives 5.
        currentLevel = gameInfo.completedLevel + 1
    }

    viewModel.levelIndex = currentLevel

    val logger = LoggerHolder.instance
    logger.i()
    viewModel._state.value = viewModel.buildState()
    viewModel.generateGrid(isInitial = true, isRestart = false)
}
