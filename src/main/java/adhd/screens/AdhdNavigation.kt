package adhd.screens

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed
import kotlin.jvm.internal.Reflection

internal object AdhdNavigation {
    // Waits for a secondary-button event in which every pointer went down and returns its first change
    suspend fun AwaitPointerEventScope.awaitReady(): PointerInputChange {
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            if (event.buttons.isSecondaryPressed && event.changes.all { it.changedToDown() }) {
                return event.changes[0]
            }
        }
    }

    fun navigateToTest(navController: NavController2) {
        // The id is derived from the route serializer, so it matches the id the graph registered
        // for AdhdTestRoute.
        val id = NavigationIds.getId(AdhdTestRoute.serializer())
        // Fails with IllegalArgumentException before popping if the test route is absent from the
        // current graph. The message names the route class and the graph.
        if (NavController2.findDestination(navController.graph, id, true) == null) {
            val message = "Destination with route " + Reflection.getOrCreateKotlinClass(AdhdTestRoute::class.java).simpleName +
                " cannot be found in navigation graph " + navController.graph
            throw IllegalArgumentException(message)
        }
        navController.popToDestination(id, true)
    }

    /**
     * These return Nothing, so callers can use them as expressions, for example after ?:.
     */
    fun invalidArgument(message: String): Nothing = throw IllegalArgumentException(message)

    fun invalidState(message: String): Nothing = throw IllegalStateException(message)

    fun failState(message: String): Nothing = throw IllegalStateException(message)
}
