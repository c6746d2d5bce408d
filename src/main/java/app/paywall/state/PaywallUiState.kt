/*
 * Paywall screen state; toString prints it under the shorter name UiState, listing all five
 * fields.
 */
package app.paywall.state

import app.games.ListItem
import app.games.Score

data class PaywallUiState(
    val isPremium: Boolean,
    val score: Score,
    val games: Map<Int, List<ListItem>>,
    val selectedProduct: ListItem?,
    val gameOfTheDay: ListItem?,
) {
    override fun toString(): String =
        "UiState(isPremium=$isPremium, score=$score, games=$games, selectedProduct=$selectedProduct, gameOfTheDay=$gameOfTheDay)"
}
