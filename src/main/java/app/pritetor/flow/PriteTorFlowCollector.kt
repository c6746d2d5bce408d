package app.pritetor.flow

import app.flow.dispatch.handleNavigationEffect
import com.norririx.selbevex.pritetor.PriteTorViewModel
import i2.r_2
import transition.TransitionHandler

internal suspend fun priteTorFlowCollector(viewModel: PriteTorViewModel, listener: r_2, sink: TransitionHandler) {
    // The next event isn't handled until this handler returns.
    viewModel.eventFlow.collect { handleNavigationEffect(it, listener, sink) }
}
