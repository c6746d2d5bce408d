/*
 * Function object that renders MainScreen when kind is 0 and HeaderSection for any other kind,
 * passing the stored state and event handler. p2 is ignored; changed, with bit 0 set, goes through
 * updateChangedFlags, which the file-level suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.levels

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.caldenor.state.CaldeNorEvent
import app.caldenor.state.UiState2
import app.util2.AppUtils.Companion.HeaderSection
import app.util2.AppUtils.Companion.MainScreen

 class UiStateLambda(val uiState: UiState2, val onEvent: (CaldeNorEvent) -> Unit, val changed: Int, val kind: Int): Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when(kind) {
           0 -> MainScreen(uiState, onEvent, p1, updateChangedFlags(changed or 1))

           else -> HeaderSection(uiState, onEvent, p1, updateChangedFlags(changed or 1))
        }
    }

}
