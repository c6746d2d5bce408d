package tutorialstate

import app.puzzle.state.PlanetTile

/**
 * Orbit King's tutorial page: whether the demonstration has ended, the sample board,
 * the tiles to pick from, the answer (the planet the board shows most often), whether the hand
 * shows, the tile it picked, whether it presses, how the tutorial was opened ("start", "back" or
 * "continue"), the task text, and the place of the tile the hand points at (row, column of the
 * tiles).
 */
data class OrbitKingTutorialState(
    val isFinished: Boolean,
    val gameBoard: Array<Array<PlanetTile>>,
    val boardTiles: List<PlanetTile>,
    val mostCommon: PlanetTile,
    val isInitialDelayActive: Boolean,
    val selectedCell: PlanetTile?,
    val showWinDialog: Boolean,
    val action: String,
    val tutorialString: Int,
    val highlightRange: Pair<Int, Int>?,
)
