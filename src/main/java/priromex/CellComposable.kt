/*
 * Wraps a single board cell as a composable lambda. When invoked with a Composer, it runs
 * CalculatorScreens.GameCell through runComposable with the stored modifier, position, cell,
 * highlight and dim flags and event callback.
 */
package priromex

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.ui.Modifier
import app.priromex.board.Cell
import app.ui.screens2.CalculatorScreens

class CellComposable(
private val modifier: Modifier,
private val position: Pair<Int, Int>,
private val cell: Cell,
private val highed: Boolean,
private val dimmed: Boolean,
private val onEvent: (Any) -> Unit,
private val changed: Int,
private val `$changed1`: Int,
private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        unused: Int,
    ) = runComposable(composer) {
        // Both branches make the same call with the same arguments, so kind does not change what
        // is drawn.
        when (kind) {
            0 -> CalculatorScreens.GameCell(
                modifier,
                position,
                cell,
                highed,
                dimmed,
                onEvent
            )

            else -> CalculatorScreens.GameCell(
                modifier,
                position,
                cell,
                highed,
                dimmed,
                onEvent
            )
        }
    }
}
