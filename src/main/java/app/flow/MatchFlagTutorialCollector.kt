package app.flow

import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.matchflag.tutorial.MatchFlagTutorialViewModel
import i2.r_2

/**
 * Every tutorial event is handed to NavigationEffectHandler kind 26; suspends meanwhile.
 */
suspend fun collectMatchFlagTutorial(matchFlagTutorialViewModel: MatchFlagTutorialViewModel, navController: r_2) {
    matchFlagTutorialViewModel.eventFlow
        .collect(NavigationEffectHandler(26, navController))
}
