package app.purchase

import app.games.ListItem
import app.games.Score

/**
 * selectedProduct and continueTest are nullable, so readers must handle null for both.
 */
internal data class UiState(
    val isPremium: Boolean,
    val score: Score,
    val tests: List<ListItem>,
    val selectedProduct: ListItem?,
    val continueTest: ListItem?,
)
