/*
 * Screen state where the selected product and the test to continue stay null unless given.
 */
package app.purchase

import app.games.ListItem
import app.games.Score

data class TestsUiState(
    val isPremium: Boolean,
    val score: Score,
    val tests: List<ListItem>,
    val selectedProduct: ListItem? = null,
    val continueTest: ListItem? = null,
)
