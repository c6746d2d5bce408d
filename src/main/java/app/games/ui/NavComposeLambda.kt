/*
 * Restart lambdas for the games screen and the tests route. Each ignores the composer's Int and
 * passes changed with bit 0 set through R.d_2.X.
 */
package app.games.ui

import R.m_2
import app.selbevex.screens.drawGamesScreen
import app.util.TestsRoute
import i2.E_2

// Restart blocks for the navigation-level composables.

fun drawGamesScreenRestart(
    navController: E_2,
    changed: Int
): (m_2, Int) -> Unit = { composer, _ ->
    drawGamesScreen(navController, composer, R.d_2.X(changed or 1))
}

fun testsRouteRestart(
    navController: E_2,
    changed: Int
): (m_2, Int) -> Unit = { composer, _ ->
    TestsRoute(navController, composer, R.d_2.X(changed or 1))
}
