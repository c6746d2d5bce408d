/*
 * Bundles the arguments of an OffsetHelper.Text call, with color, font size, line height and
 * textDecoration carried as raw Long values, and replays that call with the Composer given to
 * invoke.
 */
package app.ui.components2

import L0.L_2
import Q0.A_2
import Q0.p
import Q0.w_2
import W0.i_2
import W0.j
import d0.o_2
import ui.OffsetHelper
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class TextComposable(
    val text: String,
    val modifier: o_2,
    val color: Long,
    val fontFamily: w_2,
    val fontStyle: A_2,
    val fontWeight: p,
    val fontSize: Long,
    val textAlign: j,
    val letterSpacing: i_2,
    val lineHeight: Long,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val style: L_2,
    val textDecoration: Long,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Both flag words pass through updateChangedFlags, but only changedFlags has bit 0 set,
        // whereas ButtonLambda hands its defaultFlags over untouched.
        OffsetHelper.Text(
            text,
            modifier,
            color,
            fontFamily,
            fontStyle,
            fontWeight,
            fontSize,
            textAlign,
            letterSpacing,
            lineHeight,
            overflow,
            softWrap,
            maxLines,
            style,
            textDecoration,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(defaultFlags),
        )
    }
}
