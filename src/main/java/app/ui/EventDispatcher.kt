package app.ui

import app.compose.asComposable
import androidx.lifecycle.Lifecycle
import app.ui.option.AgeRange
import app.onboarding.state.UiEvent
import onboarding.AgeSelected
import app.purchase.ProductSelected
import app.games.ListItem
import app.events.ItemClicked
import app.soldetec.model.PositionRelease as GameEvent
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope as GridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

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
                        asComposable(composableLambdaInstance(699646206, true, OptionItemRenderer(category, onEvent, 0)))
                    )
                }
            }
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
                        asComposable(composableLambdaInstance(699646206, true, OptionItemRenderer(category, onEvent, 1)))
                    )
                }
            }
            // Branch 1 ignores value (the loader's progress, once it reaches its target).
            1 -> onEvent(ItemClicked)
            3 -> onEvent(ProductSelected(value as ListItem))
            // Branch 6 ignores value (the end of a drag on the Dot Weave board).
            6 -> onEvent(GameEvent)
            8 -> onEvent(AgeSelected(value as AgeRange))
            else -> onEvent(value as UiEvent)
        }
    }
}
