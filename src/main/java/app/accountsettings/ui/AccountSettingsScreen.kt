package app.accountsettings.ui

import account.AccountUiState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.material3.Surface
import app.account.AccountEvent
import app.onboarding.events.ButtonsDialogLambda
import com.norririx.selbevex.R
import components.LoadingOverlay

/**
 * The account settings screen with its two pop-ups: log out, and the two-step delete warning
 * (first the warning, then "delete and log out").
 */
@Composable
fun AccountSettingsScreen(uiState: AccountUiState, onEvent: (AccountEvent) -> Unit) {
    AccountSettingsContent(
        remember(onEvent) { EventAction(onEvent, 0) },
        remember(onEvent) { EventAction(onEvent, 1) },
        remember(onEvent) { EventAction(onEvent, 2) },
        remember(onEvent) { EventAction(onEvent, 3) },
        remember(onEvent) { EventAction(onEvent, 4) },
        remember(onEvent) { EventAction(onEvent, 5) },
        uiState.error,
        uiState.email.orEmpty(),
    )
    if (uiState.showLogoutPopup) {
        // Cancel and log out share one button row (ShowSecondaryActions).
        val buttons = remember(onEvent) { ButtonsDialogLambda(1, EventAction(onEvent, 9), EventAction(onEvent, 8)) }
        AlertDialog(
            onDismissRequest = remember(onEvent) { EventAction(onEvent, 9) },
            confirmButton = { buttons() },
            text = { Text(stringResource(R.string.log_out_prompt)) },
        )
    }
    if (uiState.showDeletePopup) {
        // The first step only warns; its delete button leads to the final prompt.
        val phase = remember { mutableIntStateOf(0) }
        val onCancel = remember(onEvent) { EventAction(onEvent, 7) }
        Dialog(onDismissRequest = onCancel) {
            Surface {
                AccountCardContent(
                    onCancel,
                    if (phase.intValue == 0) ({ phase.intValue = 1 }) else remember(onEvent) { EventAction(onEvent, 6) },
                    phase.intValue,
                )
            }
        }
    }
    LoadingOverlay(uiState.loading)
}
