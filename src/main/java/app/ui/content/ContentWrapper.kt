/*
 * Turns a text and fixed changed flags into a Compose Function2 that draws that text with one of
 * several text composables chosen by kind. The choice is fixed at construction, so each instance
 * always renders through the same function.
 */
package app.ui.content

import app.adhd.result.AdhdResultScreensKt
import app.selbevex.screens.GameScreensKt
import app.compose.screen.ArchetypeScreens
import app.screens2.StorageScreenKt
import app.ui.screens.UiComponentsKt
import app.util.AppUtilsKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ContentWrapper(
    @JvmField val text: String,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Passes the same Composer through, so the chosen function runs in the caller's composition.
     */
    override fun invoke(c: Composer, i: Int): Unit {
        when (kind) {
            // Bit 1 is always ORed into changedFlags before R.d_2.X. The i passed to invoke is not
            // used.
            0 -> UiComponentsKt.HeaderText(text, c, updateChangedFlags(changedFlags or 1))
            1 -> AdhdResultScreensKt.CaptionText(text, c, updateChangedFlags(changedFlags or 1))
            2 -> AdhdResultScreensKt.BodyText(text, c, updateChangedFlags(changedFlags or 1))
            3 -> ArchetypeScreens.ShowLabeledText(text, c, updateChangedFlags(changedFlags or 1))
            4 -> AppUtilsKt.DashBoardWrapper(text, c, updateChangedFlags(changedFlags or 1))
            5 -> StorageScreenKt.BodyText(text, c, updateChangedFlags(changedFlags or 1))
            else -> GameScreensKt.drawCaption(text, c, updateChangedFlags(changedFlags or 1))
        }
    }
}
