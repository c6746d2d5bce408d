/*
 * Forwards every event from the intro view model's eventFlow to a NavigationEffectHandler bound to
 * navController.
 */
package app.game.flow

import androidx.navigation.NavController
import com.norririx.selbevex.game.intro.IntroGameViewModel
import app.navgraph.NavigationEffectHandler

internal suspend fun collectIntroFlow(
    model: IntroGameViewModel,
    navController: NavController
) {
    model.eventFlow.collect(NavigationEffectHandler(27, navController))
}
