/*
 * Passes each intro game event to a NavigationEffectHandler built with 10 and the nav controller;
 * the class is visible only in this file.
 */
package app.gameflow

import androidx.navigation.NavController
import app.navgraph.NavigationEffectHandler
import com.norririx.selbevex.game.intro.IntroGameViewModel

private class IntroGameCollector(
    private val model: IntroGameViewModel,
    private val navController: NavController,
) {
    suspend fun collectEvents() {
        model.eventFlow.collect(NavigationEffectHandler(10, navController))
    }
}
