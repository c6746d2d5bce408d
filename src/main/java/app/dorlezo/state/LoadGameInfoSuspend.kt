/*
 * Prepares a play session. It tags the daily product and analytics timers, then picks the starting
 * stage from a saved custom level, or else from the remote completed level plus one. Finally it
 * builds the UI state, starts the countdown and shows the sub-level without a reveal.
 */
package app.dorlezo.state

import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.dorlezo.DorleZoViewModel
import kotlinx.coroutines.flow.update

internal suspend fun DorleZoViewModel.loadGameInfoSuspend() {
    dailyRepository.setProductId("lost-order")
    analytic.createTimers("lost_order")
    val gameInfo = firebaseGameRepository.getGameInfo(gameKey)
        ?: FirebaseGameInfo(gameKey)
    val (savedLevel, savedSubLevel) = prefsRepository.storage.getCustomLevelParts()
    // Saved parts are 1-based and clamped at 0. For example, a saved level 3 with sub-level 2
    // gives stageIndex 2 and subLevelIndex 1.
    stageIndex =
        if (savedLevel != null) {
            subLevelIndex = maxOf(savedSubLevel!! - 1, 0)
            maxOf(savedLevel - 1, 0)
        } else {
            gameInfo.completedLevel + 1
        }

    _uiState.update { buildState() }
    startCountdown(currentConfig().time)
    showLevelSuspend(false, false)
}
