/*
 * Prepares a round's level by starting the analytics timers and loading stored game info, or a
 * fresh default when none exists. A custom level saved in preferences wins over the completed
 * level. It then sets the next level index, rebuilds the UI state and launches the round.
 */
package app.motion

import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel
import kotlin.math.max

suspend fun LoadLevelProgress(viewModel: UnlockCodeViewModel) {
    viewModel.analytic.createTimers("unlock_code")
    val firebase = viewModel.firebaseGameRepository.getGameInfo(viewModel.screenName)
        ?: FirebaseGameInfo(viewModel.screenName)
    val preference = viewModel.prefsRepository.storage.getCustomLevelParts()
    val maxLevel = if (preference.first != null) {
        val step = preference.second!!
        // Steps 0 and 1 both give sub-level 0, while step 3 gives sub-level 2 and two hints.
        viewModel.subLevelIndex = max(step - 1, 0)
        viewModel.hintCount = viewModel.subLevelIndex
        preference.first!!
    } else {
        firebase.completedLevel
    }
    // For example, completedLevel 4 gives levelIndex 5.
    viewModel.levelIndex = maxLevel + 1
    viewModel.uiState.value = viewModel.buildUiState()
    viewModel.launchNextRound()
}
