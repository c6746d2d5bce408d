package app.game.ui2

import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import kotlinx.coroutines.flow.update

// UI state updates for tooltip
internal class TooltipUpdateCoroutine(
    private val viewModel: JustSortItViewModel,
    private val isTooltipVisible: Boolean
) {
    suspend fun run() = with(viewModel) {
        _state.update {
            // The flag means "already shown", so the tooltip appears only on the first run.
            it.copy(
                isTooltipVisible = !isTooltipVisible,
                isHintEnabled = false
            )
        }
    }
}
