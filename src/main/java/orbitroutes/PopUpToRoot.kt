package orbitroutes

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

/**
 * Leaves a game for the screen the app started on: pops everything above the graph's start
 * destination.
 */
fun NavController.popUpToRoot() {
    popBackStack(graph.findStartDestination().id, false)
}
