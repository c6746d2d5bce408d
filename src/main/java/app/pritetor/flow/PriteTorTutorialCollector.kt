/*
 * Passes each tutorial view model event, in emission order, to the two-argument
 * handleNavigationEffect along with the NavController.
 */
package app.pritetor.flow

import app.navgraph.handleNavigationEffect
import com.norririx.selbevex.pritetor.tutorial.PriteTorTutorialViewModel
import androidx.navigation.NavController as r_2

internal suspend fun priteTorTutorialCollector(viewModel: PriteTorTutorialViewModel, listener: r_2) {
    viewModel.eventFlow.collect { handleNavigationEffect(it, listener) }
}
