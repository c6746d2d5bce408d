package app.dorlezo.flow

import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.dorlezo.tutorial.DorleZoTutorialViewModel

suspend fun DorleZoTutorialViewModel.collectTutorialEvents(
    collector: i2.r_2
) {
    eventFlow.collect(NavigationEffectHandler(18, collector))
}
