package app.selbevex.dispatch

import app.events.EventCollector
import androidx.navigation.NavBackStackEntry as Item
import com.norririx.selbevex.justsortit.game.JustSortItViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class JustSortItEventCollector(
    private val navigator: Item,
    private val viewModel: JustSortItViewModel,
    // The decompiled constructor's continuation slot; JustSortItStartLambda hands null.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Collects the entry's saved "action" (left by the pause page) and hands every emission to
     * viewModel through one EventCollector; each action is cleared once handled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = EventCollector(viewModel, 7)
        navigator
            .savedStateHandle
            .getStateFlow("action", "")
            .collect {
                collector.emit(it)
                if (it.isNotEmpty()) navigator.savedStateHandle["action"] = ""
            }
    }
}
