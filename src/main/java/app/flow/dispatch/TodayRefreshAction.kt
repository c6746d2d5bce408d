/*
 * Reloads today's games through the daily repository, then refreshes the view model state.
 */
package app.flow.dispatch

import com.norririx.selbevex.today.TodayViewModel

public class TodayRefreshAction(private val model: TodayViewModel) {
    suspend fun run() {
        model.dailyRepository.loadTodayGames()
        model.refreshState()
    }
}
