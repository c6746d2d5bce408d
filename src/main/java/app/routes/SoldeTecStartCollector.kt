package app.routes

import androidx.navigation.NavController
import app.flow.dispatch.EventRouter
import com.norririx.selbevex.soldetec.game.SoldeTecViewModel
import i2.m_2

class SoldeTecStartCollector(private val source: m_2, private val viewModel: SoldeTecViewModel, private val navigator: NavController) {

    suspend fun run() {
        val savedStateHandle = source.b().c()
        // Unlike the other collectors, this router receives the view model and code 27.
        savedStateHandle.collect(EventRouter(27, viewModel, navigator))
    }
}
