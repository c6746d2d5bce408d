package app.selbevex.dispatch

import app.events.EventCollector
import app.navigation.Item
import com.norririx.selbevex.justsortit.game.JustSortItViewModel

class JustSortItEventCollector(
    private val navigator: Item,
    private val viewModel: JustSortItViewModel,
) {
    /**
     * Collects the navigator's state flow and hands every emission to viewModel through one
     * EventCollector.
     */
    suspend operator fun invoke() {
        navigator
            .state()
            .flow()
            .collect(EventCollector(viewModel, 7))
    }
}
