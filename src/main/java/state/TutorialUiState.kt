package state

import app.priromex.board.Cell
import com.norririx.selbevex.R
import tutorial.TutorialAction

/**
 * Twin Food's tutorial page: the sample board, how the tutorial was opened, whether the
 * demonstration has ended (isActive), the task text, and the hand: whether it shows, the tile it
 * points at and whether it presses.
 */
data class TutorialUiState(
    val frames: Array<Array<Cell>>,
    val tutorialAction: TutorialAction,
    val isActive: Boolean = false,
    val messageRes: Int = R.string.twin_food_tutorial_text,
    val isOverlayVisible: Boolean = false,
    val handIndex: Pair<Int, Int>? = null,
    val handClick: Boolean = false,
)
