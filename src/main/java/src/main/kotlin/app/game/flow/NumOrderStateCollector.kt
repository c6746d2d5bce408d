/*
 * Routes each NumOrderViewModel event through a NavigationEffectHandler and suspends until the
 * flow completes or collection is cancelled.
 */
package app.game.flow

import androidx.navigation.NavController
import com.norririx.selbevex.numorder.NumOrderViewModel
import app.navgraph.NavigationEffectHandler

internal suspend fun collectNumOrderFlow(
    model: NumOrderViewModel,
    navController: NavController
) {
    model.eventFlow.collect(NavigationEffectHandler(28, navController))
}
