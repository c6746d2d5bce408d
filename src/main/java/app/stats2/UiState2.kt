package app.stats2

import gamestate.LevelStatus
import gamestate.PlaygroundState

/**
 * Match the Flag's screen: the total score and the points of the last pair, the stages of the
 * level and the one played, the board (flag cards and name cards, two a row) and whether it takes
 * taps, the pair going off the board, and the bonus shown after a level without mistakes. The board
 * arrays compare by identity, so a new array is a new state even when its cards were changed in
 * place.
 */
data class UiState2(
    val scoreTotal: Long = 0,
    val scoreGained: Long = 0,
    val subLevelsCount: Int = 1,
    val currentSubLevel: Int = 1,
    val playgroundState: PlaygroundState = PlaygroundState.INITIAL,
    val status: LevelStatus = LevelStatus.IN_PROGRESS,
    val cells: Array<Array<Cell>> = emptyArray(),
    val isClickable: Boolean = false,
    val matchedCells: List<Cell> = emptyList(),
    val isGameOver: Boolean = false,
    val isShowBonusScore: Boolean = false,
)
