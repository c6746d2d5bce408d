/*
 * Drives the tutorial's navigation: each event from its view model goes to a navigation effect
 * handler built with 21.
 */
package app.collectors

import app.navgraph.NavigationEffectHandler
import androidx.navigation.NavController
import com.norririx.selbevex.unlockcode.tutorial.UnlockCodeTutorialViewModel

/** Handles [UnlockCodeTutorialViewModel] side effects. */
class UnlockCodeTutorialCollector(
    private val viewModel: UnlockCodeTutorialViewModel,
    private val navigator: NavController
) {
    /**
     * Suspends until collection ends or is cancelled.
     */
    suspend operator fun invoke() {
        viewModel.eventFlow.collect(
            NavigationEffectHandler(21, navigator)
        )
    }
}
