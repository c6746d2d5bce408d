/*
 * Stands in for many different click and event callbacks with one zero-argument callable that
 * chooses its behaviour from the integer kind and casts the two stored values to whatever that
 * behaviour needs. Most branches wrap a value in an event and hand it to a handler. Others
 * navigate, run a lifecycle-gated click, reset rating feedback state, or open a link. The types
 * are not checked when the task is built, so a kind paired with the wrong values fails with
 * ClassCastException only when invoked.
 */
package app.ui

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.archetype.Loader
import app.archetype.Report
import app.selbevex.dispatch.EventHandler
import app.flow.dispatch.ViewModelEventAdapter
import app.games.ListItem
import app.game.model.CellTapped
import numorderstate.CellSelected
import app.caldenor.state.CellClickedEvent
import app.selbevex.ui.NavigationTarget
import app.onboarding.state.Submit
import app.paywall.state.SelectProduct
import app.puzzle.state.PlanetTile
import app.result.AnswerSelected
import app.result.ImageItem
import progressui.ListUiState
import progressui.TodayProgressEvent.TodayProgressStartEvent
import progressui.TodayProgressEvent.TodayProgressSyncEvent
import app.ui.option.TextOption
import app.viewmodel.dispatch.EventDispatchAdapter
import com.norririx.selbevex.adhd.model.Event
import com.norririx.selbevex.adhd.model.Option
import com.norririx.selbevex.ui.rate.RateViewModel

class EventDispatchTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {

    /**
     * Lets a caller pass a lambda as the second value. It is stored unchanged in second and cast
     * back to its function type by the branch that uses it.
     */
    constructor(kind: Int, first: Any?, function: Function1<*, *>?) : this(kind, first, function as Any?)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The single chosen option is wrapped in a one-element list, because Submit takes
                // a list of options.
                val option = first as TextOption
                val onEvent = second as (Submit) -> Unit
                onEvent.invoke(Submit(listOf(option)))
            }
            1 -> {
                val onClick = second as (PlanetTile) -> Unit
                val tile = first as PlanetTile
                onClick.invoke(tile)
            }
            2 -> {
                val uiState = first as ListUiState
                val onEvent = second as ViewModelEventAdapter
                // A sync event is sent while the list is loading or already on its last item set;
                // otherwise a start event is sent. For example, isLoading=false and isLast=false
                // sends TodayProgressStartEvent.
                if (uiState.isLoading || uiState.isLast) {
                    onEvent.invoke(TodayProgressSyncEvent)
                } else {
                    onEvent.invoke(TodayProgressStartEvent)
                }
            }
            3 -> {
                val result = first as Loader
                val navController = second as NavController
                // navigate with default options and extras
                navController.navigate(Report(result.primary, result.secondary1, result.secondary2))
            }
            4 -> {
                val onEvent = first as ViewModelEventAdapter
                // The pair's first and second values become the event's two arguments in that
                // order, so Pair(2, 3) produces CellClickedEvent(2, 3).
                val position = second as Pair<Int, Int>
                onEvent.invoke(CellClickedEvent(position.first, position.second))
            }
            5 -> {
                val onEvent = first as ViewModelEventAdapter
                val state = second as ListItem
                onEvent.invoke(SelectProduct(state))
            }
            6 -> {
                val lifecycleOwner = first as LifecycleOwner
                val onClick = second as () -> Unit
                // clicks are ignored unless the screen is resumed
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    onClick.invoke()
                }
            }
            7 -> {
                val onSelect = second as (NavigationTarget) -> Unit
                val tab = first as NavigationTarget
                onSelect.invoke(tab)
            }
            8 -> {
                val onEvent = first as EventDispatchAdapter
                val position = second as Pair<Int, Int>
                onEvent.invoke(CellTapped(position.first, position.second))
            }
            9 -> {
                val viewModel = first as RateViewModel
                val onLeaveFeedback = second as () -> Unit
                // clear the state, retrying until the compare-and-set succeeds
                do {
                    // The state is re-read on every pass. If another thread changes it between the
                    // read and the compare-and-set, the loop simply tries again until null is
                    // stored.
                    val state = viewModel.feedbackState
                    val current = state.value
                } while (!state.compareAndSet(current, null))
                // The callback runs only after the feedback state has been cleared.
                onLeaveFeedback.invoke()
            }
            10 -> {
                val onEvent = first as EventDispatchAdapter
                val position = second as Pair<Int, Int>
                onEvent.invoke(CellSelected(position.first, position.second))
            }
            11 -> {
                val onEvent = second as (AnswerSelected) -> Unit
                val item = first as ImageItem
                onEvent.invoke(AnswerSelected(item))
            }
            12 -> {
                val onEvent = first as EventHandler
                val option = second as Option
                onEvent.invoke(Event.Answer(option))
            }
            else -> {
                // Any kind not matched above, including negative values and values above 12, is
                // treated as a link to open.
                val uriHandler = first as UriHandler
                val link = second as String
                uriHandler.openUri(link)
            }
        }
        // Every branch ends here, so the caller always receives Unit.
        return Unit
    }
}
