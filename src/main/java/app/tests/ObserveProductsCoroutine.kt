/*
 * Collects view model events until the flow ends or is cancelled, passing each one to a
 * PaywallEventCollector built on the NavController.
 */
package app.tests

import androidx.navigation.NavController
import com.norririx.selbevex.productlist.tests.TestsViewModel

internal suspend fun observeProducts(viewModel: TestsViewModel, listener: NavController) {
    viewModel.events.collect(PaywallEventCollector(listener))
}
