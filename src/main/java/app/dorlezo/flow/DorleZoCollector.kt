package app.dorlezo.flow

import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.dorlezo.DorleZoViewModel

suspend fun DorleZoViewModel.collectCommands(
    collector: i2.r_2
) {
    // Suspends while commands is collected; each command goes to NavigationEffectHandler with
    // collector.
    commands.collect(
        NavigationEffectHandler(17, collector)
    )
}
