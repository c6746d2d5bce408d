package app.routes

import androidx.navigation.NavController
import app.flow.dispatch.EventRouter
import com.norririx.selbevex.soldetec.game.SoldeTecViewModel
import androidx.navigation.NavBackStackEntry as m_2

class SoldeTecStartCollector(private val source: m_2, private val viewModel: SoldeTecViewModel, private val navigator: NavController) {

    suspend fun run() {
        val savedStateHandle = source.savedStateHandle.getStateFlow("action", "")
        // Unlike the other collectors, this router receives the view model and code 27; each
        // action is cleared once handled.
        val router = EventRouter(27, viewModel, navigator)
        savedStateHandle.collect {
            router.emit(it)
            if (it.isNotEmpty()) source.savedStateHandle["action"] = ""
        }
    }
}
