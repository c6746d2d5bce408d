package app.pritetor.flow

import app.flow.dispatch.handleUiEvent
import com.norririx.selbevex.pritetor.PriteTorViewModel
import i2.m_2
import i2.r_2

// Collecting a state flow never completes, so this function never returns.
internal suspend fun priteTorStateCollector(state: m_2, viewModel: PriteTorViewModel, listener: r_2) {
    // Events are handled one at a time, in the order they are emitted.
    state.b().c().a.collect { handleUiEvent(it, viewModel, listener) }
}
