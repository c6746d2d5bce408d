/*
 * A composable that draws the product rating screen through drawRateProduct. Both branches of the
 * kind switch make the same call, so every kind value gives the same output.
 */
package app.rate.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.selbevex.screens.drawRateProduct
import app.games.GameInfo

@Composable
internal fun ProductFeedbackContent(
    state: Modifier,
    product: GameInfo,
    onLeaveFeedback: () -> Unit,
    showFeedback: Boolean,
    kind: Int,
) {
    when (kind) {
        0 -> drawRateProduct(state, product, onLeaveFeedback, showFeedback)
        else -> drawRateProduct(state, product, onLeaveFeedback, showFeedback)
    }
}
