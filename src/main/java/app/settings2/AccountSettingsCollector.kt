package app.settings2

import app.flow.dispatch.EventRouter
import app.transition.TransitionHandler
import com.norririx.selbevex.accountsettings.AccountSettingsViewModel
import i2.r_2

/**
 * Each call to collectEvents builds a new EventRouter around the same navController and callback.
 */
class AccountSettingsCollector(
    private val viewModel: AccountSettingsViewModel,
    private val navController: r_2,
    private val callback: TransitionHandler,
) {
    /**
     * Suspends for as long as viewModel.events keeps emitting, so run it in a coroutine scoped to
     * the screen.
     */
    suspend fun collectEvents() =
        viewModel.events.collect(
            EventRouter(
                navController = navController,
                callback = callback,
            ),
        )
}
