package app.accountsettings.ui

import account.AccountUiState as AccountSettingsState
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.selbevex.dispatch.EventHandler
import app.settings2.AccountSettingsCollector
import com.norririx.selbevex.accountsettings.AccountSettingsViewModel

/**
 * Case 23. This follows the same owner rule as case 0: it throws IllegalStateException without
 * a ViewModelStoreOwner and falls back to empty creation extras.
 */
fun accountSettingsScreen(firstCapture: Any?, secondCapture: Any?, p3: Any?): Any? {
    val composer = p3 as androidx.compose.runtime.Composer
    composer.startReplaceableGroup(1890788296)
    val owner = app.compose.runComposableValue(composer) { androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current }
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val scope = app.ui.screens2.CalculatorScreens.createHiltViewModel(owner, composer)
    composer.startReplaceableGroup(1729797275)
    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
    val viewModel = app.compose.runComposableValue(composer) { androidx.lifecycle.viewmodel.compose.viewModel(AccountSettingsViewModel::class.java, owner, null, scope, extras) }
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    val model = viewModel as AccountSettingsViewModel
    val state = app.compose.runComposableValue(composer) { model.uiState.collectAsState() }
    // The navigation collector is registered before the screen, as in case 0.
    app.compose.runComposable(composer) {
        androidx.compose.runtime.LaunchedEffect("navigation") {
            AccountSettingsCollector(model, firstCapture as androidx.navigation.NavController, secondCapture as app.main.TransitionHandler).collectEvents()
        }
    }
    app.compose.runComposable(composer) {
        app.accountsettings.ui.AccountSettingsScreen(
            state.value as AccountSettingsState,
            EventHandler(1, model, AccountSettingsViewModel::class.java, "onEvent",
                "onEvent(Lcom/norririx/selbevex/accountsettings/model/Event;)V", 0, 26),
        )
    }
    return Unit
}
