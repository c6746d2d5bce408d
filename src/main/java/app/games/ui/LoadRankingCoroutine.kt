package app.games.ui

import app.games.Score
import com.norririx.selbevex.productlist.games.GamesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the user, the scores and the IQ test result, then publishes the combined score on the main thread.
 */
fun loadRankingCoroutine(
    gamesViewModel: GamesViewModel
): suspend CoroutineScope.() -> Unit = {
    val user = gamesViewModel.userRepository.fetchUser()
    val totalScore = gamesViewModel.loadTotalScore()
    val gameScores = gamesViewModel.loadGameScores()
    val iqScore = gamesViewModel.testRepository.getLatestScore("iq-test")
    val score = Score(totalScore, user!!.worldRank ?: 0, iqScore, gameScores)
    withContext(Dispatchers.Main) {
        // The loads above run one after another on the launching dispatcher. A null user throws
        // before this point, and a null worldRank is sent as 0.
        gamesViewModel.updateScore(score)
    }
}
