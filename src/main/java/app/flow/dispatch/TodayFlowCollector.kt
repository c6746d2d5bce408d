package app.flow.dispatch

import com.norririx.selbevex.today.TodayViewModel
import androidx.navigation.NavHostController
import app.games.GameCatalog
import todayui.EventSender

public class TodayFlowCollector(private val model: TodayViewModel, private val state: NavHostController, private val onFinished: () -> Unit) {
    suspend fun run() {
        // collect suspends until the flow completes or the coroutine is cancelled. Every event
        // goes to the branch below, which holds state and onFinished.
        model.eventFlow.collect { value ->
            // An id unknown to GameCatalog makes `find` return null, and the refresh then does
            // nothing.
            when (value) {
                is EventSender.Purchase ->
                    GameCatalog.find(value.id)?.navigate(state)
                is EventSender.AllFinished -> onFinished()
            }
        }
    }
}
