/*
 * A suspending job that collects the test view model's UI effects into an EffectCollector. It runs
 * until that flow completes or its coroutine is cancelled.
 */
package adhd.screens

import androidx.navigation.NavController as NavController2

import com.norririx.selbevex.adhd.AdhdTestViewModel
import kotlinx.coroutines.CoroutineScope

internal class EffectsCollectionJob(
    private val viewModel: AdhdTestViewModel,
    private val navController: NavController2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = this.viewModel
        val collector = EffectCollector(navController)
        model.uiEffects.collect(collector)
    }
}
