/*
 * Sends each tutorial event to NavigationEffectCollector with kind 1, which plays, closes or
 * resumes the game route.
 */
package app.routes

import androidx.navigation.NavController
import com.norririx.selbevex.soldetec.tutorial.SoldeTecTutorialViewModel

class SoldeTecTutorialCollector(private val viewModel: SoldeTecTutorialViewModel, private val navigator: NavController) {

    suspend fun run() {
        viewModel.events.collect(NavigationEffectCollector(1, navigator))
    }
}
