package app.tutorial

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as m_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import app.compose.runComposable
import app.priromex.board.Cell
import app.ui.ScreenLambda
import app.ui.screens2.CalculatorScreens

object PositionCellRenderer : Function4<Pair<*, *>, Cell, m_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(position: Pair<*, *>, cell: Cell, composer: m_2, changed: Int) {
        val modifier = Modifier
        val composerImpl = composer
        composerImpl.startReplaceGroup(909155327)
        // Rebuild when bits 1–3 of changed xor 6 exceed 4 and changed(position) holds, or when
        // bits 1–2 equal 4. changed=4 rebuilds; changed=6 gives false.
        val invalid = (changed and 0xe xor 6) > 4 && composerImpl.changed(position) || (changed and 6) == 4
        // Remembered callback that records the cell's size and position
        var function = composerImpl.rememberedValue()
        if (invalid || function == Composer.Empty) {
            function = PositionStateSaver(position, 0)
            composerImpl.updateRememberedValue(function)
        }
        composerImpl.endReplaceGroup()
        // The cell is drawn as the game draws it, without highlight, and a tap does nothing.
        runComposable(composerImpl) { CalculatorScreens.GameCell(
            modifier.onGloballyPositioned(function as (LayoutCoordinates) -> Unit),
            position as Pair<Int, Int>,
            cell,
            false,
            false,
            ScreenLambda(20) as (Any) -> Unit,
        ) }
    }
}
