/*
 * Turns an integer index into one fixed navigation step on the given NavController, so a caller
 * can hold a tutorial action as a plain () -> Unit. Indexes 0 through 26 each pick a step: pushing
 * a typed route object, navigating by a route string, popping the stack or calling a helper
 * extension. Any other index pops back to TestRoute. The file-level suppression gives access to
 * library members that are otherwise not visible, such as generateHashCode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navgraph

import app.archetype.TestSpec
import app.dorlezo.flow.TutorialNavigation
import androidx.navigation.NavController as NavController2
import app.routes.Tutorial as TutorialRoute
import androidx.navigation.serialization.generateHashCode
import adhd.screens.TestRoute
import util.popUpToPrimaryRoute

/**
 * The index is read only when invoke runs, so each call on the same instance repeats the same
 * step.
 */
class TutorialNavAction(val index: Int, val navController: NavController2) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                // This unqualified Tutorial is a different name from the TutorialRoute alias at
                // index 23 and the qualified class at index 12, though all three are built with
                // "continue".
                val route = Tutorial("continue")
                navController.navigate(route)
            }
            1 -> navController.hasGameDestination()
            2 -> {
                val route = TestSpec
                navController.navigate(route)
            }
            3 -> { navController.popBackStack() }
            4 -> { navController.popUpToPrimaryRoute() }
            5 -> {
                run {
                    // Pops back to the destination whose id is derived from the route's serializer
                    val serializer = TestSpec.serializer()
                    val route = TestSpec
                    // The destination id is computed from TestSpec's serializer rather than from a
                    // route string.
                    val id = serializer.generateHashCode()
                    // A missing node stops here with an IllegalArgumentException naming the route
                    // class and the graph, so popBackStackTo never runs for an unknown id.
                    if (NavController2.findNode(navController.graph, id, true) == null) {
                        throw IllegalArgumentException("Destination with route ${(route::class.simpleName)} cannot be found in navigation graph ${navController.graph}")
                    }
                    navController.popBackStackTo(id, false)
                }
            }
            // Several tutorial steps come in pairs, such as 6 and 7: one index opens a tutorial
            // route string ending in action=continue, and the next pops up to the matching route
            // with true as the second argument.
            6 -> { navController.navigateByRoute("tutorial-twin-food/action=continue") }
            7 -> { navController.popUpTo("twin-food", true) }
            8 -> { navController.navigateByRoute("tutorial-panda/action=continue") }
            9 -> { navController.popUpTo("hidden-panda", true) }
            10 -> { navController.navigateByRoute("tutorial-twin-hunt/action=continue") }
            11 -> { navController.popUpTo("twin-hunt", true) }
            12 -> {
                val route = app.selbevex.dispatch.Tutorial("continue")
                navController.navigate(route)
            }
            13 -> { navController.navigateByRoute("tutorial-seamless-line/action=continue") }
            14 -> {
                val route = TutorialNavigation("continue")
                navController.navigate(route)
            }
            15 -> navController.openEvents()
            16 -> { navController.navigateByRoute("tutorial-unlock-code/action=continue") }
            17 -> { navController.popUpTo("unlock-code", true) }
            18 -> { navController.navigateByRoute("tutorial-match-flag/action=continue") }
            19 -> { navController.popUpTo("match-flag", true) }
            // Indexes 3, 20 and 25 all do the same plain popBackStack.
            20 -> { navController.popBackStack() }
            21 -> { navController.navigateByRoute("tutorial-num-order/action=continue") }
            22 -> { navController.popUpTo("num-order", true) }
            23 -> {
                val route = TutorialRoute("continue")
                navController.navigate(route)
            }
            24 -> {
                val route = TestRoute
                navController.navigate(route)
            }
            25 -> { navController.popBackStack() }
            26 -> navController.leaveTest()
            else -> {
                run {
                    // Pops back to the destination whose id is derived from the route's serializer
                    val serializer = TestRoute.serializer()
                    val route = TestRoute
                    val id = serializer.generateHashCode()
                    if (NavController2.findNode(navController.graph, id, true) == null) {
                        throw IllegalArgumentException("Destination with route ${(route::class.simpleName)} cannot be found in navigation graph ${navController.graph}")
                    }
                    navController.popBackStackTo(id, false)
                }
            }
        }
    }
}
