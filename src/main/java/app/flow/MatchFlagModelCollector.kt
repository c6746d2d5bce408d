/*
 * Suspends while collecting the match-flag view model's event flow, handing each event to
 * NavigationEffectHandler kind 25.
 */
package app.flow

import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import androidx.navigation.NavController

suspend fun collectMatchFlagModel(matchFlagViewModel: MatchFlagViewModel, navController: NavController) {
    matchFlagViewModel.eventFlow
        .collect(NavigationEffectHandler(25, navController))
}
