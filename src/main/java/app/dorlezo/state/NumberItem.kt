package app.dorlezo.state

import app.game.model.NumberCell
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.screen.NumberTile

/**
 * Restart lambda that calls NumberTile again with the captured arguments. It forces recomposition
 * by setting bit 0 of the captured changed flags.
 */
private class NumberItem(
    private val modifier: Modifier,
    private val number: NumberCell,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val `$changed`: Int,
    private val `$default`: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        val `$composer` = p1
        val `$changed` = updateChangedFlags(this.`$changed` or 1)
        NumberTile(
            modifier,
            number,
            enabled,
            onClick,
            `$composer`,
            `$changed`,
            `$default`
        )
    }
}
