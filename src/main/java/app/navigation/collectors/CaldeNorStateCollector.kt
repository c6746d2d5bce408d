package app.navigation.collectors

import app.flow.dispatch.EventRouter
import com.norririx.selbevex.caldenor.CaldeNorViewModel
import nav.Item
import nav.NavController2

class CaldeNorStateCollector(
    private val owner: Item,
    private val viewModel: CaldeNorViewModel,
    private val navController: NavController2,
) {
    suspend fun collect() {
        // State is read from the owner's holder rather than the view model, which is the
        // EventRouter dispatcher with mapping 5.
        val handoff = owner.stateHolder().asStateFlow()
        handoff.flow.collect(
            EventRouter(
                dispatcher = viewModel,
                navigator = navController,
                mappingId = 5,
            ),
        )
    }
}
