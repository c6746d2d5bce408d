package app.collectors

import app.flow.dispatch.EventRouter
import app.navigation.Item
import app.navigation.NavController2
import com.norririx.selbevex.unlockcode.UnlockCodeViewModel

class UnlockCodeFlowCollector(
    private val source: Item,
    private val viewModel: UnlockCodeViewModel,
    private val navigator: NavController2
) {
    /**
     * Routes the source item's state flow through EventRouter with code 20, the same code the
     * unlock-code event collector uses.
     */
    suspend operator fun invoke() {
        source.stateHolder().readOnlyFlow().flow.collect(
            EventRouter(20, viewModel, navigator)
        )
    }
}
