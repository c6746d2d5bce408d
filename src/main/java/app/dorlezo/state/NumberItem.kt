/*
 * A composable lambda that captures a tile's modifier, number cell, enabled flag and click
 * callback. When invoked, it draws a NumberTile with those values.
 */
package app.dorlezo.state

import app.game.model.NumberCell
import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.ui.Modifier
import app.compose.screen.NumberTile

class NumberItem(
    private val modifier: Modifier,
    private val number: NumberCell,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val `$changed`: Int,
    private val `$default`: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        val `$composer` = p1
        runComposable(`$composer`) {
            NumberTile(
                modifier,
                number,
                enabled,
                onClick
            )
        }
    }
}
