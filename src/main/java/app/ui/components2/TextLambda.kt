package app.ui.components2

import L0.L_2
import L0.f_2
import W0.i_2
import android.support.v4.media.session.a_2
import d0.o_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class TextLambda(
    val modifier: o_2,
    val text: CharSequence,
    val style: L_2,
    val color: Long,
    val letterSpacing: i_2,
    val changedFlags: Int,
    val defaultFlags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Kind 0 needs text to be a String and any other kind needs an f_2. A mismatch throws
            // ClassCastException at the cast.
            0 -> a_2.b(modifier, text as String, style, color, letterSpacing, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
            else -> a_2.a(modifier, text as f_2, style, color, letterSpacing, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
        }
    }
}
