package settingseffects

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.auth.navigation.SettingsEventsCollector
import app.main.TransitionHandler
import com.norririx.selbevex.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The settings destination's navigation effect: hands each request of the view model to
 * SettingsEventsCollector while the destination is shown.
 */
internal class SettingsNavigationEffect(
    private val viewModel: SettingsViewModel,
    private val navController: NavController,
    private val uriHandler: UriHandler,
    private val onNavigate: TransitionHandler,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.collect(SettingsEventsCollector(navController, uriHandler, onNavigate))
    }
}
