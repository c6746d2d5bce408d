/*
 * Recomposes one of three today-progress composables with the stored uiState and event adapter. A
 * kind of 0 picks the screen, 1 picks the content, and any other value picks the body. The stored
 * changed mask is ORed with 1 and passed through updateChangedFlags. The suppression lets the file
 * reach that Compose-internal function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.today.progress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.billing.Builders
import app.flow.dispatch.ViewModelEventAdapter
import progressui.ListUiState

class ComposableUpdater(
    @JvmField
    val uiState: ListUiState,
    @JvmField
    val onEvent: ViewModelEventAdapter,
    @JvmField
    val changed: Int,
    @JvmField
    val kind: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, force: Int) {
        when (this.kind) {
            0 -> Builders.TodayProgressScreen(this.uiState, this.onEvent, composer, updateChangedFlags(this.changed or 1))
            1 -> Builders.TodayProgressContent(this.uiState, this.onEvent, composer, updateChangedFlags(this.changed or 1))
            else -> Builders.TodayProgressBody(this.uiState, this.onEvent, composer, updateChangedFlags(this.changed or 1))
        }
    }

}
