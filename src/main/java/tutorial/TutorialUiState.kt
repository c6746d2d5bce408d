package tutorial

import com.norririx.selbevex.justsortit.game.model.UiState2

/**
 * Just Sort It's tutorial page: how it was opened, the scripted board, the step whose text shows
 * (while a move runs, the tube that flashes), and whether a move is running.
 */
data class TutorialUiState(
    val action: TutorialAction,
    val game: UiState2,
    val highlighted: Boolean,
    val step: Int,
    val flashing: Boolean,
    val loading: Boolean,
)
