/*
 * Re-invokes GameScreen with the captured state and event callback. It uses p1 as the composer and
 * ignores p2.
 */
package app.torneza

import app.result.UiState2
import app.ui3.GameScreen

// Redraws the game screen when its scope is recomposed
class TorneZaContentRecomposer(
    private val uiState: UiState2,
    private val onEvent: (BaseEvent) -> Unit,
    private val changed: Int,
    private val mode: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        val composer = p1 as R.m_2
        // Both branches make the same call, so mode does not change the output.
        when (mode) {
            0 -> {
                // changed or 1 sets the lowest bit of the change flags. For example, 4 becomes 5.
                GameScreen(
                    uiState,
                    onEvent,
                    composer,
                    R.d_2.X(changed or 1),
                )
            }
            else -> {
                GameScreen(
                    uiState,
                    onEvent,
                    composer,
                    R.d_2.X(changed or 1),
                )
            }
        }
        return
    }
}
