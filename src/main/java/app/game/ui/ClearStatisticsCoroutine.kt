/*
 * Asks the view model's game repository to clear user data.
 */
package app.game.ui

import com.norririx.selbevex.game.statistic.GameLevelStatisticViewModel

suspend fun clearStatistics(viewModel: GameLevelStatisticViewModel) {
    viewModel.gameRepository.clearUserData()
}
