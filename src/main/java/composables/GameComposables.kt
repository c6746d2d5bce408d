/*
 * Builds the settings screen as a titled page of rows, and every click reaches the screen's single
 * onEvent callback. The page and most rows wrap onEvent in an EventDispatcher, each with its own
 * index; only the account row builds its event inline.
 */
package composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.events.SettingsEvent
import app.feedback.events.EventDispatcher
import com.norririx.selbevex.R
import settings.ui.SettingsPage
import settings.ui.SettingsRow
import settingsstate.SettingsState

/**
 * Screens that the navigation graph shows.
 */
object GameComposables {

    /**
     * The settings list; the manage-subscription row shows only when [SettingsState.active].
     */
    @Composable
    fun SettingsScreen(uiState: SettingsState, onEvent: (SettingsEvent) -> Unit) {
        SettingsPage(stringResource(R.string.settings_title), EventDispatcher(0, onEvent)) {
            // When active is false the manage-subscription row is left out entirely and the rows
            // below it move up.
            if (uiState.active) {
                SettingsRow(stringResource(R.string.settings_manage_subscription), EventDispatcher(6, onEvent))
            }
            // Unlike its neighbours, this row sends SettingsEvent.EventHelp straight to onEvent.
            SettingsRow(stringResource(R.string.settings_account)) { onEvent(SettingsEvent.EventHelp) }
            SettingsRow(stringResource(R.string.settings_weekly_report), EventDispatcher(4, onEvent))
            SettingsRow(stringResource(R.string.settings_feedback), EventDispatcher(7, onEvent))
            SettingsRow(stringResource(R.string.settings_contact_support), EventDispatcher(2, onEvent))
            SettingsRow(stringResource(R.string.privacy_policy), EventDispatcher(3, onEvent))
            SettingsRow(stringResource(R.string.terms_of_use), EventDispatcher(1, onEvent))
            SettingsRow(stringResource(R.string.settings_debug), EventDispatcher(5, onEvent))
        }
    }
}
