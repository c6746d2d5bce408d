/*
 * Wraps one GridCell call as a (Composer, Int) -> Unit function object, holding the cell's
 * modifier, state, flags and callbacks so the call can be made again later with a new Composer.
 * The file-level suppression lets it reference members that Kotlin visibility would otherwise
 * hide, such as updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.levels

import app.caldenor.state.CellState
import app.util2.AppUtils.Companion.GridCell
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

 class CellLambda(val modifier: Modifier, val cell: CellState, enabled: Boolean, selected: Boolean, pressed: Boolean, focused: Boolean, onClick: () -> Unit, onCellContent: ((IntSize, Offset) -> Unit)?, val flags: Int, val changed: Int): Function2<Composer, Int, Unit> {
   val enabled: Boolean

   val selected: Boolean

   val pressed: Boolean

   val focused: Boolean

   val onClick: () -> Unit

   val onCellContent: ((IntSize, Offset) -> Unit)?

    override fun invoke(p1: Composer, p2: Int) {
        // p2 is ignored; the stored flags, with bit 0 set, go through updateChangedFlags, and the
        // stored changed value is passed unchanged.
        GridCell(modifier, cell, enabled, selected, pressed, focused, onClick, onCellContent, p1, updateChangedFlags(flags or 1), changed)
    }

   /**
    * Copies the constructor parameters that are not declared as val into the read-only properties
    * declared above.
    */
   init {
       this.enabled = enabled
       this.selected = selected
       this.pressed = pressed
       this.focused = focused
       this.onClick = onClick
       this.onCellContent = onCellContent
   }
}
