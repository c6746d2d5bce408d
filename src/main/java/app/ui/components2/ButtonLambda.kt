/*
 * Stores every argument of one ComposeUiUtils.TextActionButton call and replays it with the same
 * values each time it is invoked as a function of Composer and Int.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components2

import androidx.compose.ui.text.TextStyle as L_2
import androidx.compose.material3.ButtonColors as e_2
import app.auth2.ComposeUiUtils
import androidx.compose.ui.Modifier as o_2
import androidx.compose.ui.graphics.Color as x_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ButtonLambda(
    val modifier: o_2,
    val text: String,
    val contentColor: x_2?,
    val enabled: Boolean,
    val backgroundColor: x_2?,
    val textStyle: L_2?,
    val config: e_2?,
    val onClick: Function0<Unit>,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the Composer comes from the caller; changedFlags gets bit 0 set before
        // updateChangedFlags, while defaultFlags is passed through unchanged.
        ComposeUiUtils.TextActionButton(
            modifier,
            text,
            contentColor,
            enabled,
            backgroundColor,
            textStyle,
            config,
            onClick,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
