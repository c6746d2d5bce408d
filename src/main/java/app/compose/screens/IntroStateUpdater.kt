/*
 * Runs as a suspend block on a coroutine scope. It has the view model load its game info first,
 * then rewrites the view model's UI state from the values that the load leaves on the view model.
 */
package app.compose.screens

import logging.LoggerHolder
import com.norririx.selbevex.game.intro.IntroGameViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import uistate.UiState as UiState2

class IntroStateUpdater(
  private val viewModel: IntroGameViewModel
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.loadGameInfo()
    val highestScore = viewModel.highestScore
    // Update the UI state with the new highest score and levels
    LoggerHolder.logger.info { }
    // The update lambda builds the new state from the current one, but only the two image fields
    // carry over from it; score, current level and level count come from the view model.
    viewModel._uiState.update {
      UiState2(
        highestScore = viewModel.highestScore,
        imageRes = it.imageRes,
        imageUrl = it.imageUrl,
        currentLevel = viewModel.completedLevel,
        levelsCount = viewModel.gameLevel  // Update currentLevel from ViewModel
      )
    }
  }
}
