/*
 * Collects the intro view model's event flow and sends each event to a NavigationEffectHandler
 * fixed to featureId 0, suspending while collection runs.
 */
package app.navgraph

import androidx.navigation.NavController
import com.norririx.selbevex.game.intro.IntroGameViewModel

class IntroGameCollector(
  private val model: IntroGameViewModel,
  private val navigator: NavController,
) {
  suspend fun collect() {
    model.eventFlow.collect(NavigationEffectHandler(0, navigator))
  }
}
