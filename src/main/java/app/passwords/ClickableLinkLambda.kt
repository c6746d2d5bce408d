/*
 * Holds every argument of one showLinkText call so the call can be replayed later as a (Composer,
 * Int) -> Unit, taking only a composer and a changed mask when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.passwords

import androidx.compose.runtime.Composer as m_2
import androidx.compose.runtime.updateChangedFlags
import app.compose.screen.showLinkText
import androidx.compose.ui.Modifier as o_2

class ClickableLinkLambda(
    val modifier: o_2?,
    val text: String?,
    val alpha: Float,
    val style: Int,
    val link: String,
    val onClick: () -> Unit,
    val colorIndex: Int,
    val changedBits: Int,
    val defaultBits: Int
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        // The incoming changed value is ignored: the stored bits, with bit 0 set, are used
        // instead, and defaultBits passes through as stored.
        val changedFlags = updateChangedFlags(changedBits or 1)
        showLinkText(modifier, text, alpha, style, link, onClick, colorIndex, composer, changedFlags, defaultBits)
    }
}
