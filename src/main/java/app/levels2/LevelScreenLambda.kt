package app.levels2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class LevelScreenLambda(
    private val levelState: Modifier,
    private val animate: Boolean,
    private val flags: Int,
    private val enabled: Boolean,
    private val onSuccess: () -> Unit,
    private val onFailed: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The Int the caller passes is ignored; the flags captured at construction are used instead.
     */
    override fun invoke(
        composer: Composer,
        ignored: Int,
    ) {
        // Bit 1 is added to the captured flags before updateChangedFlags normalises them.
        val changed = updateChangedFlags(this.changed or 1)
        LevelContent(
            levelState,
            animate,
            flags,
            enabled,
            onSuccess,
            onFailed,
            composer,
            changed
        )
    }
}
