/*
 * A composable function object that renders the stored UiState2 with onEvent: variant 0 uses
 * Builders.renderUiState, any other variant Builders.renderUiStateAlt.
 */
package app.games2

import androidx.compose.runtime.Composable
import app.billing.Builders
import app.billing.renderUiState
import app.billing.renderUiStateAlt

class UiStateLambda(
    private val variant: Int,
    private val uiState: app.stats2.UiState2,
    private val onEvent: (Any?) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (variant) {
            0 -> Builders.renderUiState(uiState, onEvent)
            else -> Builders.renderUiStateAlt(uiState, onEvent)
        }
    }
}
