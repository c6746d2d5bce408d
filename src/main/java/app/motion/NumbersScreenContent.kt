/*
 * Holds every setting for a number grid and, when invoked as a composable, passes them unchanged
 * to ArchetypeScreens.NumberGrid.
 */
package app.motion

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ArchetypeScreens

class NumbersScreenContent(
    private val numbers: List<Int>,
    private val state: Modifier,
    private val enabled: Boolean,
    private val focused: Boolean,
    private val highlighted: Boolean,
    private val pressed: Boolean,
    private val onEvent: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The state field is the Modifier. All fields are private vals, so showing different
        // values needs a new instance.
        ArchetypeScreens.NumberGrid(

            modifier = state,
            values = numbers,
            enabled = enabled,
            focused = focused,
            highlighted = highlighted,
            pressed = pressed,
            onEvent = onEvent
        )
    }
}
