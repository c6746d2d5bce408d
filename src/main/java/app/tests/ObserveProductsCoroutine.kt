package app.tests

import app.routing.ScreenRouter
import com.norririx.selbevex.productlist.tests.TestsViewModel

internal suspend fun observeProducts(viewModel: TestsViewModel, listener: ScreenRouter) {
    // Suspends until the events flow completes or the coroutine is cancelled.
    viewModel.events.collect(PaywallEventCollector(listener))
}
