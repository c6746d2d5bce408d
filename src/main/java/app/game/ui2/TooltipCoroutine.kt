package app.game.ui2

import com.norririx.selbevex.data.model.FirebaseGameInfo
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import kotlinx.coroutines.flow.update

// The out-of-moves tooltip, shown the first time the player runs out of moves.
suspend fun TooltipCoroutine(viewModel: JustSortItViewModel) = with(viewModel) {
    val gameInfo = gameRepository.getGameInfo(gameId) ?: FirebaseGameInfo(gameId)
    // A null flag counts as not yet shown.
    val tooltipAlreadyShown = gameInfo.tooltipShown == true
    if (!tooltipAlreadyShown) {
        gameRepository.saveGameInfo(gameInfo.copy(tooltipShown = true))
    }
    _uiState.update { it.copy(showOutOfMovesTooltip = !tooltipAlreadyShown) }
}
