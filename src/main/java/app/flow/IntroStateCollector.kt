/*
 * Suspends while collecting the intro game's event flow, passing each event to
 * NavigationEffectHandler kind 24 with this controller.
 */
package app.flow

import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.game.intro.IntroGameViewModel
import androidx.navigation.NavController

suspend fun collectIntroState(introGameViewModel: IntroGameViewModel, navController: NavController) {
    introGameViewModel.eventFlow
        .collect(NavigationEffectHandler(24, navController))
}
