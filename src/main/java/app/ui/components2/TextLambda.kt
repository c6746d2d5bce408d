/*
 * Replays a StyledText call with the stored modifier, style, color and letterSpacing, choosing the
 * String or AnnotatedString overload by kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components2

import androidx.compose.ui.text.TextStyle as L_2
import androidx.compose.ui.text.AnnotatedString as f_2
import androidx.compose.ui.text.style.TextAlign as i_2
import app.ui.components2.StyledText as b
import app.ui.components2.StyledText as a
import androidx.compose.ui.Modifier as o_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color

class TextLambda(
    val modifier: o_2,
    val text: CharSequence,
    val style: L_2,
    val color: Color,
    val letterSpacing: i_2?,
    val changedFlags: Int,
    val defaultFlags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Both aliases name StyledText, so the cast picks the overload: kind 0 needs text to
            // be a String, any other kind an AnnotatedString, and a mismatched text throws
            // ClassCastException.
            0 -> b(modifier, text as String, style, color, letterSpacing, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
            else -> a(modifier, text as f_2, style, color, letterSpacing, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
        }
    }
}
