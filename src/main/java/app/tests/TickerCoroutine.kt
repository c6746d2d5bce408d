/*
 * Samples billing UI state every 500 ms, passing only each period's latest value to an
 * EventCollector.
 */
package app.tests

import app.events.EventCollector
import com.norririx.selbevex.productlist.tests.TestsViewModel
import kotlinx.coroutines.flow.sample

internal suspend fun ticker(viewModel: TestsViewModel) {
    val states = viewModel.billingRepository.uiState

    states
        .sample(500)
        .collect(EventCollector(viewModel, 5))
}
