/*
 * Holds a modifier, a day list and the caller's changed flags, and on invoke picks ShowOptionList
 * or WeekdaySelector by kind. The file-level suppression lets it reference members that normal
 * visibility rules hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.auth2.ComposeUiUtils.WeekdaySelector
import model.WeekDay
import app.util.ShowOptionList
import kotlin.jvm.functions.Function2

// Restarts the chosen composable during recomposition with the caller's changed flags.
internal class DaysRecomposer(
    private val modifier: Modifier,
    private val days: List<WeekDay>,
    private val flags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming p2 is ignored; only the flags captured at construction are forwarded.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            // Kind 0 selects ShowOptionList; any other value, such as 1 or -1, falls through to
            // WeekdaySelector.
            0 -> ShowOptionList(modifier, days, p1, updateChangedFlags(flags or 1))
            else -> WeekdaySelector(modifier, days, p1, updateChangedFlags(flags or 1))
        }
    }
}
