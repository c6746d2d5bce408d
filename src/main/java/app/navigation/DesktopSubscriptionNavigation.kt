package app.navigation

import android.content.Context
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.navigation.NavController
import app.auth.navigation.NavigationEventCollector
import com.norririx.selbevex.settings.subscription.desktop.DesktopSubscriptionViewModel

/**
 * Handles the web-subscription screen's requests while it is shown: back, the support mail, the
 * Play help page.
 */
suspend fun collectDesktopSubscriptionNavigation(model: DesktopSubscriptionViewModel, navigator: NavController, context: Context) =
    model.eventFlow.collect(NavigationEventCollector(navigator, context, AndroidUriHandler(context)))
