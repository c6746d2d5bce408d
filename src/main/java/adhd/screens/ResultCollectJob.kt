/*
 * A suspending job that collects the back stack entry's lifecycle state flow into a
 * ResultCollector for the test view model. Each lifecycle state reaches that collector while the
 * job runs.
 */
package adhd.screens

import androidx.navigation.NavController as NavController2

import androidx.navigation.NavBackStackEntry
import com.norririx.selbevex.adhd.AdhdTestViewModel
import kotlinx.coroutines.CoroutineScope

internal class ResultCollectJob(
    private val entry: NavBackStackEntry,
    private val viewModel: AdhdTestViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = entry.lifecycle.currentStateFlow
        val collector = ResultCollector(viewModel)
        flow.collect(collector)
    }
}
