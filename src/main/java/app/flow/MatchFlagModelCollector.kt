package app.flow

import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import i2.r_2

/**
 * Suspends while collecting; each event goes to NavigationEffectHandler kind 25.
 */
suspend fun collectMatchFlagModel(matchFlagViewModel: MatchFlagViewModel, navController: r_2) {
    matchFlagViewModel.eventFlow
        .collect(NavigationEffectHandler(25, navController))
}
