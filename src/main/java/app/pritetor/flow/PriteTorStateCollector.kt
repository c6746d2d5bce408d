package app.pritetor.flow

import app.flow.dispatch.handleUiEvent
import com.norririx.selbevex.pritetor.PriteTorViewModel
import androidx.navigation.NavBackStackEntry as m_2
import androidx.navigation.NavController as r_2

// Collecting a state flow never completes, so this function never returns.
suspend fun priteTorStateCollector(state: m_2, viewModel: PriteTorViewModel, listener: r_2) {
    // Events are handled one at a time, in the order they are emitted; each is cleared once handled.
    state.savedStateHandle.getStateFlow("action", "").collect {
        handleUiEvent(it, viewModel, listener)
        if (it.isNotEmpty()) state.savedStateHandle["action"] = ""
    }
}
