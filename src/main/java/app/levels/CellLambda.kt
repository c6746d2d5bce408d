package app.levels

import app.caldenor.state.CellState
import app.ui.screens.GridCell
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.ui.Modifier

 /**
  * Holds every GridCell argument so the call can be repeated later with the same inputs.
  */
 class CellLambda(val modifier: Modifier, val cell: CellState, enabled: Boolean, selected: Boolean, pressed: Boolean, focused: Boolean, onClick: () -> Unit, onCellContent: (@Composable () -> Unit)?, val flags: Int, val changed: Int): Function2<Composer, Int, Unit> {
   val enabled: Boolean

   val selected: Boolean

   val pressed: Boolean

   val focused: Boolean

   val onClick: () -> Unit

   val onCellContent: (@Composable () -> Unit)?

    override fun invoke(p1: Composer, p2: Int) = runComposable(p1) {
        GridCell(modifier, cell, enabled, selected, pressed, focused, onClick, onCellContent)
    }

   init {
       this.enabled = enabled
       this.selected = selected
       this.pressed = pressed
       this.focused = focused
       this.onClick = onClick
       this.onCellContent = onCellContent
   }
}
