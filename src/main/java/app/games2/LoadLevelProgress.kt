package app.games2

import com.norririx.selbevex.matchflag.MatchFlagViewModel

/**
 * The level after the last completed one of the cloud record (levelIndex counts from 0), then
 * starts it.
 */
suspend fun LoadLevelProgress(viewModel: MatchFlagViewModel) {
    val gameInfo = viewModel.firebaseGameRepository.getGameInfo("match-the-flag")
    viewModel.levelIndex = (gameInfo?.completedLevel ?: -1) + 1
    viewModel.startLevel(viewModel)
}
