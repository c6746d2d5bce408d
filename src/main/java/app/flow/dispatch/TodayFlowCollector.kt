/*
 * Collects the Today view model's event flow into an EventRouter; run suspends for as long as
 * collection lasts.
 */
package app.flow.dispatch

import com.norririx.selbevex.today.TodayViewModel
import androidx.navigation.NavHostController

public class TodayFlowCollector(private val model: TodayViewModel, private val state: NavHostController, private val onFinished: () -> Unit) {
    suspend fun run() {
        model.eventFlow.collect(EventRouter(0, state, onFinished))
    }
}
