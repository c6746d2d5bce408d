package app.today.progress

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
) : Function2<R.m_2, Int, Unit> {
    /**
     * force is never read.
     */
    override fun invoke(composer: R.m_2, force: Int) {
        // Kind 0 draws the screen, 1 the content and any other value the body, each with the
        // lowest bit of changed forced on.
        when (this.kind) {
            0 -> Builders.TodayProgressScreen(this.uiState, this.onEvent, composer, R.d_2.X(this.changed or 1))
            1 -> Builders.TodayProgressContent(this.uiState, this.onEvent, composer, R.d_2.X(this.changed or 1))
            else -> Builders.TodayProgressBody(this.uiState, this.onEvent, composer, R.d_2.X(this.changed or 1))
        }
    }

}
