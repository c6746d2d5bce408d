/*
 * Wraps a LevelContent call in a function object that takes a Composer and an Int, so the level
 * content can be passed wherever such a composable lambda is expected.
 */
package app.levels2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.levels2.PriteTorScreen.LevelContent

class LevelScreenLambda(
    private val levelState: Modifier,
    private val animate: Boolean,
    private val flags: Int,
    private val enabled: Boolean,
    private val onSuccess: () -> Unit,
    private val onFailed: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        ignored: Int,
    ) {
        // The block runs against the supplied composer, forwarding the stored fields to
        // LevelContent.
        runComposable(composer) {
            LevelContent(
                levelState,
                animate,
                flags,
                enabled,
                onSuccess,
                onFailed
            )
        }
    }
}
