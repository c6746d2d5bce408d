/*
 * Keeps the arguments of a ComposeUiUtils.ActionButton call and repeats that call on invoke, using
 * the composer passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components2

import app.auth2.ComposeUiUtils
import androidx.compose.ui.Modifier as o_2
import androidx.compose.ui.graphics.Color as x_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ClickableLambda(
    val modifier: o_2,
    val color: x_2,
    val contentColor: x_2?,
    val borderColor: x_2?,
    val text: String,
    val onClick: Function0<Unit>,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Unlike ButtonLambda there is no default mask; only changedFlags, with bit 0 set, goes
        // through updateChangedFlags.
        ComposeUiUtils.ActionButton(
            modifier,
            color,
            contentColor,
            borderColor,
            text,
            onClick,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
