/*
 * Re-invokes ProgressBar with the captured values. It uses p1 as the composer, ignores p2, and
 * passes changed with its lowest bit set.
 */
package app.torneza

import app.ui3.ProgressBar

// Redraws the progress bar when its scope is recomposed
class TorneZaScreenRecomposer(
    private val state: d0.o_2,
    private val count: Int,
    private val levelIndex: Int,
    private val total: Int,
    private val onPause: () -> Unit,
    private val changed: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        ProgressBar(
            state,
            count,
            levelIndex,
            total,
            onPause,
            p1 as R.m_2,
            R.d_2.X(changed or 1),
        )
    }
}
