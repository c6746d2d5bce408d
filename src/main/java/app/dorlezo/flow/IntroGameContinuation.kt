/*
 * Feeds the intro game's eventFlow into a NavigationEffectHandler created with 16 and the
 * controller.
 */
package app.dorlezo.flow

import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.game.intro.IntroGameViewModel

suspend fun IntroGameViewModel.collectNavigation(
    collector: androidx.navigation.NavController
) {
    eventFlow.collect(NavigationEffectHandler(16, collector))
}
