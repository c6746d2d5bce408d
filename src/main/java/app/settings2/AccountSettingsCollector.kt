/*
 * Suspends while collecting the view model's events flow, handing every emitted event to one
 * EventRouter built from 25, the navigation controller and the transition callback.
 */
package app.settings2

import app.flow.dispatch.EventRouter
import app.main.TransitionHandler
import com.norririx.selbevex.accountsettings.AccountSettingsViewModel
import androidx.navigation.NavController

class AccountSettingsCollector(
    private val viewModel: AccountSettingsViewModel,
    private val navController: NavController,
    private val callback: TransitionHandler,
) {
    suspend fun collectEvents() =
        viewModel.events.collect(
            EventRouter(
                25, navController,
                callback,
            ),
        )
}
