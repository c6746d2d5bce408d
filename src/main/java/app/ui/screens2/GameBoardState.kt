package app.ui.screens2

import app.game.state.CellStatus
import app.game.state.UiState
import app.games.ListItem
import app.puzzle.state.OrbitKingUiState
import com.norririx.selbevex.R
import status.VisibilityStatus

// What CalculatorScreens' game screens read from the game states under these names.

/** Num Order's task line: remember the numbers while they show, then tap them in order. */
val UiState.header: Int
    get() = if (numbers.any { row -> row.any { it.status == CellStatus.Open } }) R.string.num_order_remember else R.string.num_order_task

@Suppress("UNCHECKED_CAST")
val UiState.gridItems: Array<Array<Any?>> get() = numbers as Array<Array<Any?>>

val UiState.gridState: VisibilityStatus get() = playgroundState

/** The board is empty until the level's numbers are dealt. */
val UiState.isLoading: Boolean get() = numbers.isEmpty()

/** Orbit King's task line. */
val OrbitKingUiState.header: Int get() = R.string.orbit_king_task

@Suppress("UNCHECKED_CAST")
val OrbitKingUiState.gridItems: Array<Array<Any?>> get() = cells as Array<Array<Any?>>

val OrbitKingUiState.gridState: VisibilityStatus get() = playgroundState

val OrbitKingUiState.selection get() = selected

/** The board is empty until the level's planets are dealt. */
val OrbitKingUiState.isLoading: Boolean get() = cells.isEmpty()

/** The time-is-up overlay. */
val OrbitKingUiState.showStatus: Boolean get() = isTimeout

/** A card's picture while its remote image loads, or when it fails (CalculatorScreens.ProductCard). */
val ListItem.imageRes: Int? get() = R.drawable.game_card_placeholder
