/*
 * Feeds each intro game event into NavigationEffectCollector with kind 0, which turns it into
 * navigation. run suspends for as long as collection lasts.
 */
package app.routes

import androidx.navigation.NavController
import com.norririx.selbevex.game.intro.IntroGameViewModel

class IntroGameCollector(private val viewModel: IntroGameViewModel, private val navigator: NavController) {

    suspend fun run() {
        viewModel.eventFlow.collect(NavigationEffectCollector(0, navigator))
    }
}
