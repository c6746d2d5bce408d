package app.ui.content

import R.d_2
import R.m_2
import app.adhd.result.AdhdResultScreensKt
import app.selbevex.screens.GameScreensKt
import app.compose.screen.ArchetypeScreens
import app.screens2.StorageScreenKt
import app.ui.screens.UiComponentsKt
import app.util.AppUtilsKt

/**
 * kind picks which composable renders text; any value above 5 falls to drawCaption.
 */
class ContentWrapper(
    @JvmField val text: String,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int
) : Function2<m_2, Int, Unit> {

    override fun invoke(c: m_2, i: Int): Unit {
        when (kind) {
            // Bit 1 is always ORed into changedFlags before d_2.X. The i passed to invoke is not
            // used.
            0 -> UiComponentsKt.HeaderText(text, c, d_2.X(changedFlags or 1))
            1 -> AdhdResultScreensKt.CaptionText(text, c, d_2.X(changedFlags or 1))
            2 -> AdhdResultScreensKt.BodyText(text, c, d_2.X(changedFlags or 1))
            3 -> ArchetypeScreens.ShowLabeledText(text, c, d_2.X(changedFlags or 1))
            4 -> AppUtilsKt.DashBoardWrapper(text, c, d_2.X(changedFlags or 1))
            5 -> StorageScreenKt.BodyText(text, c, d_2.X(changedFlags or 1))
            else -> GameScreensKt.drawCaption(text, c, d_2.X(changedFlags or 1))
        }
    }
}
