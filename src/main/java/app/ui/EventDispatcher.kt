package app.ui

import androidx.lifecycle.Lifecycle
import app.ui.option.AgeRange
import app.events.ItemClicked
import app.onboarding.state.UiEvent
import onboarding.AgeSelected
import app.purchase.ProductSelected
import app.gameplay.GameEvent
import app.games.ListItem
import app.lifecycle.ScreenPaused
import app.position.PositionChanged
import composition.RestartableLambda
import grid.GridScope
import layout.Placement
import level.Level

/**
 * Turns the value handed to a callback into what is passed to [onEvent];
 * [eventType] selects the mapping.
 */
class EventDispatcher(
    @JvmField val eventType: Int,
    @JvmField val onEvent: (Any) -> Unit
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Each branch casts value to the type it expects. A value of any other type throws
        // ClassCastException.
        when (eventType) {
            0 -> {
                val scope = value as GridScope
                AgeRange.options.let { category ->
                    scope.items(
                        category.count(),
                        null,
                        null,
                        ItemAccessLambda(category, 0),
                        RestartableLambda(699646206, OptionItemRenderer(category, onEvent, 0), true)
                    )
                }
            }
            // Branches 1 and 6 ignore value.
            1 -> onEvent(ItemClicked)
            // This matches branch 0 except for the index 1 passed to ItemAccessLambda and
            // OptionItemRenderer.
            2 -> {
                val scope = value as GridScope
                AgeRange.options.let { category ->
                    scope.items(
                        category.count(),
                        null,
                        null,
                        ItemAccessLambda(category, 1),
                        RestartableLambda(699646206, OptionItemRenderer(category, onEvent, 1), true)
                    )
                }
            }
            3 -> onEvent(ProductSelected(value as ListItem))
            4 -> {
                val coords = value as Placement
                // This is the position within the parent coordinates, or 0L when there is no
                // parent.
                onEvent(
                    PositionChanged(
                        coords.parentCoordinates()?.positionOf(coords, 0L) ?: 0L,
                        coords.size()
                    )
                )
            }
            5 -> onEvent(value as Level)
            6 -> onEvent(GameEvent)
            7 -> {
                val event = value as Lifecycle.Event
                // Only ON_PAUSE is forwarded; every other lifecycle event is dropped.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    onEvent(ScreenPaused)
                }
            }
            8 -> onEvent(AgeSelected(value as AgeRange))
            else -> onEvent(value as UiEvent)
        }
    }
}
