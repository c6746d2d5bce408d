package com.norririx.selbevex.settings.subscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.passwords.SetupScreen
import app.selbevex.dispatch.EventHandler

/**
 * Manage subscription: the first commit's page (app/passwords/PasswordSetupScreens.kt SetupScreen):
 * cancel, refund, or cancel a web subscription.
 */
@Composable
fun ManageSubscriptionScreen(onEvent: EventHandler) {
    SetupScreen(onEvent, currentComposer, 0)
}
