package state

import app.priromex.board.Cell
import tutorial.TutorialAction

/**
 * Twin Food's tutorial page: the sample board it shows and how the tutorial was opened.
 */
class TutorialUiState(val frames: Array<Array<Cell>>, val tutorialAction: TutorialAction)
