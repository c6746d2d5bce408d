/*
 * Feeds each tutorial view model event to a NavigationEffectHandler, suspending until the flow
 * ends or the coroutine is cancelled.
 */
package app.game.flow

import androidx.navigation.NavController
import com.norririx.selbevex.numorder.tutorial.NumOrderTutorialViewModel
import app.navgraph.NavigationEffectHandler

internal suspend fun collectNumOrderTutorialFlow(
    model: NumOrderTutorialViewModel,
    navController: NavController
) {
    model.eventFlow.collect(NavigationEffectHandler(29, navController))
}
