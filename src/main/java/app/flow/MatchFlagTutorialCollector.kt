/*
 * Suspends while collecting the match-flag tutorial's event flow, handing each event to
 * NavigationEffectHandler kind 26 with this controller.
 */
package app.flow

import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.matchflag.tutorial.MatchFlagTutorialViewModel
import androidx.navigation.NavController

suspend fun collectMatchFlagTutorial(matchFlagTutorialViewModel: MatchFlagTutorialViewModel, navController: NavController) {
    matchFlagTutorialViewModel.eventFlow
        .collect(NavigationEffectHandler(26, navController))
}
