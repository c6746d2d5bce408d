/*
 * Picks the starting level for the twin-hunt view model, publishes a rebuilt UI state, then starts
 * the timer; saved level parts override the remote game info.
 */
package app.game.screens

import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.garbetix.GarbeTixViewModel

class GarbeTixLoadCoroutine(
    private val viewModel: GarbeTixViewModel,
) {
    suspend fun load() {
        val gameInfo: FirebaseGameInfo? = viewModel.firebaseGameRepository.getGameInfo("twin-hunt")
        val lastSession: Pair<Int?, Int?> = viewModel.prefsRepository.storage.getCustomLevelParts()
        val first: Int?
        val current: Int
        // Saved parts drop by one, clamped at zero, so (3, 1) gives level 2 and sub-level 0;
        // otherwise completedLevel 4 gives level 5, and no game info gives 0.
        if (lastSession.first != null) {
            viewModel.subLevelIndex = maxOf(((lastSession.second!!).toInt()) - 1, 0)
            first = lastSession.first!!.toInt()
            current = maxOf(first - 1, 0)
            viewModel.isBusy = true
        } else {
            current = (gameInfo?.completedLevel ?: -1) + 1
        }
        viewModel.levelIndex = current

        // The state is rebuilt on each retry, and only after levelIndex is set.
        viewModel.uiState.apply { while (true) {
            val oldValue = value
            if (compareAndSet(oldValue, GarbeTixViewModel.buildUiState(viewModel))) break
        } }

        GarbeTixViewModel.launchTimer(viewModel)
    }
}
