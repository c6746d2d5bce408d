package app.flow

import app.flow.dispatch.EventRouter
import com.norririx.selbevex.matchflag.MatchFlagViewModel
import i2.m_2
import i2.r_2

/**
 * Each value from backStackEntry.b().c() goes to EventRouter kind 22; suspends while collecting.
 */
suspend fun collectMatchFlagState(backStackEntry: m_2, matchFlagViewModel: MatchFlagViewModel, navController: r_2) {
    val state = backStackEntry.b().c()
    val collector = EventRouter(22, matchFlagViewModel, navController)
    state.collect(collector)
}
