package app.tutorial

import R.m_2
import R.q_2
import app.priromex.board.Cell
import app.ui.ScreenLambda
import app.ui.screens2.CalculatorScreens

object PositionCellRenderer : L8.d_2<Pair<*, *>, Cell, m_2, Int, Unit> {
    override fun invoke(position: Pair<*, *>, cell: Cell, composer: m_2, changed: Int) {
        val modifier = d0.l_2.a
        val composerImpl = composer as q_2
        composerImpl.U(909155327)
        // Rebuild when bits 1–3 of changed xor 6 exceed 4 and f(position) holds, or when bits 1–2
        // equal 4. changed=4 rebuilds; changed=6 gives false.
        val invalid = (changed and 0xe xor 6) > 4 && composerImpl.f(position) || (changed and 6) == 4
        // Remembered callback that records the cell's size and position
        var function = composerImpl.K()
        if (invalid || function == R.l_2.a) {
            function = PositionStateSaver(position, 0)
            composerImpl.e0(function)
        }
        composerImpl.q(false)
        // changed is shifted into bits 4–6 and merged with fixed bits: changed=6 gives 0x30 or
        // 0x36e00 = 0x36e30.
        CalculatorScreens.GameCell(
            cell = androidx.compose.ui.layout.a_2.d(modifier, function as (A0.w_2) -> Unit),
            position = position,
            gameCell = cell,
            isSelected = false,
            isFoodCell = false,
            onFoodClick = ScreenLambda(20),
            composer = composerImpl,
            changed = changed shl 3 and 0x70 or 0x36e00,
            defaults = 0
        )
    }
}
