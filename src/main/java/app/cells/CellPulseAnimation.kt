package app.cells

import androidx.compose.runtime.MutableFloatState
import app.soldetec.model.SoldetecUiState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * A Dot Weave cell's pulse (GridCellRenderer kind 4, restarted on each new indication): a cell on
 * the indicated line grows to 1.2 and settles back to 1; the scale animates to each value.
 */
class CellPulseAnimation(
    private val uiState: SoldetecUiState,
    private val position: Pair<Int, Int>,
    private val scale: MutableFloatState,
    // The decompiled constructor's continuation slot; callers hand null.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val line = uiState.indication ?: return
        if (!line.touchesDot(position) && position !in line.line) return
        scale.floatValue = 1.2f
        delay(200)
        scale.floatValue = 1f
    }
}
