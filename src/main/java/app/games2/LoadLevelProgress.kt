package app.games2

import com.norririx.selbevex.matchflag.MatchFlagViewModel
import kotlin.math.max

class LoadLevelProgress(
    private val viewModel: MatchFlagViewModel,
) {
    suspend fun invoke() {
        val gameInfo = viewModel.firebaseGameRepository.getGameInfo("match-the-flag")
        val progress = viewModel.prefsRepository.storage.readLevelProgress()
        // Saved progress is 1-based and takes priority over the remote record. A saved level 3
        // with sub-level 1 gives levelIndex 2 and subLevelIndex 0. The sub-level must be present
        // whenever the level is, or !! throws.
        viewModel.levelIndex = if (progress.first != null) {
            val subLevel = progress.second!! - 1
            viewModel.subLevelIndex = if (subLevel < 0) 0 else subLevel
            viewModel.stageIndex = viewModel.subLevelIndex
            max(progress.first!! - 1, 0)
        } else {
            (gameInfo?.completedLevel ?: -1) + 1
        }
        MatchFlagViewModel.startLevel(viewModel)
    }
}
