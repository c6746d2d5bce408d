/*
 * Pipes every intro game event into a navigation effect handler built with 19 and the controller;
 * invoke suspends for as long as collection runs.
 */
package app.collectors

import app.navgraph.NavigationEffectHandler
import androidx.navigation.NavController
import com.norririx.selbevex.game.intro.IntroGameViewModel

class IntroFlowCollector(
    private val viewModel: IntroGameViewModel,
    private val navigator: NavController
) {
    suspend operator fun invoke() {
        viewModel.eventFlow.collect(
            NavigationEffectHandler(19, navigator)
        )
    }
}
