/*
 * A composable lambda that renders one of four button layouts and passes its two stored callbacks
 * into that layout's two slots. firstAction always fills the first slot (privacy, cancel, cancel,
 * first) and secondAction the second (terms, logout, delete, second), so callers must order their
 * callbacks to match the chosen index.
 */
package app.onboarding.events

import androidx.compose.runtime.Composable
import app.screens2.ActionButtons
import app.ui.screens.TermsText
import app.util.ShowBottomActions
import app.util.ShowSecondaryActions

/**
 * Shows one of several two-callback composables, selected by index.
 */
class ButtonsDialogLambda(
    private val index: Int,
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Index 3 and any index outside 0..2 fall through to ActionButtons.
        when (index) {
            0 -> TermsText(
                onPrivacyClick = firstAction,
                onTermsClick = secondAction
            )
            1 -> ShowSecondaryActions(
                onCancel = firstAction,
                onLogout = secondAction,
            )
            2 -> ShowBottomActions(
                onCancel = firstAction,
                onDelete = secondAction,
            )
            else -> ActionButtons(
                onFirst = firstAction,
                onSecond = secondAction
            )
        }
    }
}
