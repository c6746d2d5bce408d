/*
 * Collects eventFlow until it ends or the coroutine is cancelled, giving each event to a
 * NavigationEffectHandler bound to navController.
 */
package app.selbevex.dispatch

import androidx.navigation.NavController
import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.game.intro.IntroGameViewModel

class IntroFlowCollector(
    private val viewModel: IntroGameViewModel,
    private val navController: NavController,
) {
    suspend operator fun invoke() {
        viewModel.eventFlow.collect(NavigationEffectHandler(12, navController))
    }
}
