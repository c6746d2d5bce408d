package app.navgraph

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import adhd.screens.AdhdNavigation
import app.dorlezo.flow.DorleZoFlowStart

/** The navigation steps TutorialNavAction takes, on NavController's own calls. */

/** Opens the destination of a route string. */
fun NavController.navigateByRoute(route: String) = navigate(route)

/** Pops the back stack down to the destination of route (inclusive: that one too). */
fun NavController.popUpTo(route: String, inclusive: Boolean) = popBackStack(route, inclusive)

/** Pops the back stack down to the destination with id (inclusive: that one too). */
fun NavController.popBackStackTo(id: Int, inclusive: Boolean) = popBackStack(id, inclusive)

/** The destination with id in graph or, with searchChildren, in the graphs nested in it (a test's own graph). */
fun NavController.Companion.findNode(graph: NavGraph, id: Int, searchChildren: Boolean): NavDestination? =
    graph.findNode(id) ?: graph.takeIf { searchChildren }?.filterIsInstance<NavGraph>()?.firstNotNullOfOrNull { findNode(it, id, true) }

/** Leaves a game for the home tabs (app.selbevex.screens.hasGameDestination). */
fun NavController.hasGameDestination() = app.selbevex.screens.hasGameDestination(this)

/** Leaves Lost Order: pops its whole graph. */
fun NavController.openEvents() = popBackStack(DorleZoFlowStart, true)

/** Leaves the ADHD test: pops its whole graph (AdhdNavigation.leaveTest). */
fun NavController.leaveTest() = AdhdNavigation.leaveTest(this)
