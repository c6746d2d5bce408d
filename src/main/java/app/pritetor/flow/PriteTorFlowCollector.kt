/*
 * Forwards each PriteTor view model event, with the NavController and transition handler, to
 * handleNavigationEffect, suspending the caller until the flow ends.
 */
package app.pritetor.flow

import app.flow.dispatch.handleNavigationEffect
import com.norririx.selbevex.pritetor.PriteTorViewModel
import androidx.navigation.NavController as r_2
import app.main.TransitionHandler

internal suspend fun priteTorFlowCollector(viewModel: PriteTorViewModel, listener: r_2, sink: TransitionHandler) {
    viewModel.events.collect { handleNavigationEffect(it, listener, sink) }
}
