package app.flow

import app.flow.dispatch.EventRouter
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import androidx.navigation.NavBackStackEntry as m_2
import androidx.navigation.NavController as r_2

/**
 * Each action the pause and statistics pages leave on the entry goes to EventRouter kind 22 and
 * is cleared once handled; suspends while collecting.
 */
suspend fun collectMatchFlagState(backStackEntry: m_2, matchFlagViewModel: MatchFlagViewModel, navController: r_2) {
    val state = backStackEntry.savedStateHandle.getStateFlow("action", "")
    val collector = EventRouter(22, matchFlagViewModel, navController)
    state.collect { action ->
        collector.emit(action)
        if (action.isNotEmpty()) backStackEntry.savedStateHandle["action"] = ""
    }
}
