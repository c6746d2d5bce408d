package app.numorder

import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.game.state.UiState as UiState2
import app.ui.screens2.CalculatorScreens

// ═══════════════════════════════════════════════════════════════════════════
// NUM ORDER — Lambda class for screen content dispatch
// ═══════════════════════════════════════════════════════════════════════════

/**
 * Restart lambda `(Composer, Int) -> Unit` for the screen content.
 *
 * kind == 0 → [CalculatorScreens.HomeScreen]
 * otherwise → [CalculatorScreens.UserCard]
 */
class ScreenContentLambda(
    val uiState: UiState2,
    val onEvent: (Any?) -> Unit,
    val changedFlags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    /**
     * The incoming changed argument is not used. The captured flags get bit 0x1 set, which Compose
     * reads as a forced call, so the restarted content recomposes instead of skipping.
     */
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        // Any kind other than 0, negatives included, renders UserCard.
        when (kind) {
            0 -> CalculatorScreens.HomeScreen(
                uiState = uiState,
                onEvent = onEvent
            )
            else -> CalculatorScreens.UserCard(
                uiState,
                onEvent
            )
        }
    }
}
