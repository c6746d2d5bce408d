/*
 * Collects the view model's commands flow into a NavigationEffectHandler built with 17 and the
 * controller.
 */
package app.dorlezo.flow

import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.dorlezo.DorleZoViewModel

suspend fun DorleZoViewModel.collectCommands(
    collector: androidx.navigation.NavController
) {
    commands.collect(
        NavigationEffectHandler(17, collector)
    )
}
