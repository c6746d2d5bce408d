/*
 * Forwards every tutorial event from eventFlow to a NavigationEffectHandler made with 18 and the
 * given controller.
 */
package app.dorlezo.flow

import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.dorlezo.tutorial.DorleZoTutorialViewModel

suspend fun DorleZoTutorialViewModel.collectTutorialEvents(
    collector: androidx.navigation.NavController
) {
    eventFlow.collect(NavigationEffectHandler(18, collector))
}
