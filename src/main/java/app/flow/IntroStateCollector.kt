package app.flow

import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.game.intro.IntroGameViewModel
import i2.r_2

/**
 * Suspends until eventFlow completes or the calling coroutine is cancelled.
 */
suspend fun collectIntroState(introGameViewModel: IntroGameViewModel, navController: r_2) {
    introGameViewModel.eventFlow
        .collect(NavigationEffectHandler(24, navController))
}
