/*
 * Draws the contact-support page: the support text, the support address and a send button. The
 * send button and the back arrow both report through the single SupportEvent handler that is
 * passed in.
 */
package com.norririx.selbevex.settings.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.support.SupportActionCallback
import app.support.SupportEvent
import app.ui3.UiUtils
import com.norririx.selbevex.R
import settings.ui.SettingsButton
import settings.ui.SettingsPage
import settings.ui.SettingsText

/**
 * Contact support: the address and a button that mails the support team with the account and
 * device details.
 */
@Composable
fun ContactSupportScreen(onEvent: (SupportEvent) -> Unit) {
    // The two callbacks differ only in the index passed, 0 for send and 1 for back;
    // remember(onEvent) rebuilds them only when the handler changes.
    val onSend = remember(onEvent) { SupportActionCallback(onEvent, 0) }
    val onBack = remember(onEvent) { SupportActionCallback(onEvent, 1) }
    SettingsPage(stringResource(R.string.settings_contact_support), onBack) {
        SettingsText(stringResource(R.string.support_text))
        SettingsText(UiUtils.SUPPORT_EMAIL)
        SettingsButton(stringResource(R.string.support_send), onSend)
    }
}
