/*
 * Turns each UI effect into navigation: Pause opens the pause screen, Leave pops the whole test
 * graph, and ShowResult opens the loader route with its score.
 */
package adhd.screens

import androidx.navigation.NavController as NavController2

import com.norririx.selbevex.adhd.model.Effect
import kotlinx.coroutines.flow.FlowCollector

internal class EffectCollector(
    private val navController: NavController2
) : FlowCollector<Effect> {
    override suspend fun emit(value: Effect) {
        when (value) {
            Effect.Pause -> navController.navigate("adhd-test-pause")
            Effect.Leave -> AdhdNavigation.leaveTest(navController)
            is Effect.ShowResult -> navController.navigate(LoaderRoute(value.score))
        }
    }
}
