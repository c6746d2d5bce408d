/*
 * Draws a labelled control through ArchetypeScreens: a selectable tile when labelKind is 0,
 * otherwise an option button.
 */
package app.motion

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ArchetypeScreens

class TextButtonContent(
    private val labelKind: Int,
    private val text: String,
    private val enabled: Boolean,
    private val state: Modifier,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        when (labelKind) {
            // Both branches receive the same mapping: the Modifier as shape, the text as state and
            // enabled as select. Any change to these fields must keep that mapping in both calls.
            0 -> ArchetypeScreens.showSelectableTile(
                shape = state,
                state = text,
                select = enabled,
                onClick = onClick
            )
            else -> ArchetypeScreens.showOptionButton(
                shape = state,
                state = text,
                select = enabled,
                onClick = onClick
            )
        }
    }
}
