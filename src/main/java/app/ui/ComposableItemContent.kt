/*
 * Renders one list cell for the item at an index, picking the widget and selection rule by kind,
 * and wires each tap to a write on the shared state so the next recomposition shows it. items and
 * state are untyped: each kind casts them, and a mismatch throws ClassCastException.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)

package app.ui

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import app.auth2.ComposeUiUtils.ProductCard
import app.compose.runComposable
import app.selbevex.screens.drawChoiceLabel
import app.ui.option.Gender2
import app.ui.option.TextOption
import app.ui.screens2.CalculatorScreens
import cards.GameCardUi
import todayui.GameUiState

/** Лямбды Composable */
class ComposableItemContent(
    private val kind: Int,
    private val items: Any,
    private val state: Any,
) : (Any, Any, Composer, Int) -> Unit {
    override fun invoke(scope: Any, arg: Any, composer: Composer, changed: Int) {
        when (kind) {
            // Kind 0 is multi-select: an item counts as selected when the list contains an equal
            // item.
            0 -> {
                val index = arg as Int
                val item = (items as List<*>)[index] as ZoneUiState
                @Suppress("UNCHECKED_CAST")
                val selected = (state as SnapshotStateList<ZoneUiState>).contains(item)
                // A tap takes the item out of the selected list, or puts it in when it was out.
                runComposable(composer) { CalculatorScreens.showZoneButton(item, selected, { if (!state.remove(item)) state.add(item) }) }
            }
            1 -> {
                val index = arg as Int
                val item = (items as Array<*>)[index] as Gender2
                @Suppress("UNCHECKED_CAST")
                val selected = item == (state as MutableState<Gender2>).value
                runComposable(composer) { drawChoiceLabel(TextOption(item.text), selected, { state.value = item }) }
            }
            // Kind 2 selects by position: tapping index 3 sets intValue to 3, so equal options at
            // other indexes stay unselected.
            2 -> {
                val index = arg as Int
                val item = (items as List<*>)[index] as TextOption
                val selected = index == (state as MutableIntState).intValue
                runComposable(composer) { drawChoiceLabel(item, selected, { state.intValue = index }) }
            }
            4 -> {
                val index = arg as Int
                val item = (items as List<*>)[index] as GameCardUi
                val uiState = state as GameUiState
                // Once allFinished is true, no card shows as selected and each gets false for the
                // flag after its index.
                val selected = item.id == uiState.productId
                val locked = uiState.allFinished
                // Bits 1–6 of changed move up three places and only bits 7–9 stay: changed 0x70
                // gives 0x380, changed 0x06 gives 0.
                ProductCard(item, selected && !locked, index, !locked, composer, ((changed and 0x7e) shl 3) and 0x380, 0)
            }
            else -> {
                // Any kind other than 0, 1, 2 and 4 uses arg as a Modifier chained after items,
                // and passes only bits 1–3 of changed to the content.
                val sharedScope = scope as SharedTransitionScope
                runComposable(composer) { Box((items as Modifier).then(arg as Modifier)) {
                    (state as ComposableLambda).invoke(sharedScope, currentComposer, changed and 0xe)
                } }
            }
        }
    }
}
