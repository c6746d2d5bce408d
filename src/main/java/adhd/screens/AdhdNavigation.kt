package adhd.screens

import androidx.navigation.NavController as NavController2

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed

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

    fun leaveTest(navController: NavController2) {
        // Pops the whole ADHD test graph; fails with IllegalArgumentException when it is not on
        // the back stack.
        navController.popBackStack<AdhdTestRoute>(inclusive = true)
    }

    /**
     * These return Nothing, so callers can use them as expressions, for example after ?:.
     */
    fun invalidArgument(message: String): Nothing = throw IllegalArgumentException(message)

    fun invalidState(message: String): Nothing = throw IllegalStateException(message)

    fun failState(message: String): Nothing = throw IllegalStateException(message)
}
