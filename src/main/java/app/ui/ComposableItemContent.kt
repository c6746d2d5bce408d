package app.ui

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier

/** Лямбды Composable */
private class ComposableItemContent(
    private val kind: Int,
    private val items: Any,
    private val state: Any,
) : (Any, Any, Composer, Int) -> Unit {
    override fun invoke(scope: Any, arg: Any, composer: Composer, changed: Int) {
        // kind fixes how items and state are cast. A mismatched pair fails with ClassCastException
        // here.
        when (kind) {
            0 -> {
                val index = arg as Int
                val item = (items as List<*>)[index] as SelectableItem
                @Suppress("UNCHECKED_CAST")
                val selected = (state as SnapshotStateList<SelectableItem>).contains(item)
                // The click callback only removes the item from the selected list and never adds
                // it back.
                ServerInfoCard(item, selected, { state.remove(item) }, composer, 0)
            }
            1 -> {
                val index = arg as Int
                val item = (items as Array<*>)[index] as OptionItem
                @Suppress("UNCHECKED_CAST")
                val selected = item == (state as MutableState<OptionItem>).value
                drawHeader(item, selected, { state.value = item }, composer, 0)
            }
            2 -> {
                val index = arg as Int
                val item = (items as List<*>)[index] as Answers2
                // Selection is compared by position, not by item.
                val selected = index == (state as MutableIntState).intValue
                drawChoiceLabel(item, selected, { state.intValue = index }, composer, 0)
            }
            3 -> {
                val index = arg as Int
                val item = (items as ArrayList<*>)[index] as Pair<*, *>
                @Suppress("UNCHECKED_CAST") val onClick = state as (Any?) -> Unit
                ThreeOptionRow(item, onClick, composer, 0)
            }
            4 -> {
                val index = arg as Int
                val item = (items as List<*>)[index] as Question
                val uiState = state as GameUiState
                val selected = item.id == uiState.selectedId
                val locked = uiState.isLocked
                // Locked items are never shown as selected. Bits 0x70 of changed move to 0x380, so
                // 0x10 becomes 0x80.
                ProductCard(item, selected && !locked, index, !locked, composer, ((changed and 0x7e) shl 3) and 0x380, 0)
            }
            else -> {
                val sharedScope = scope as SharedTransitionScope
                // The items modifier is applied before arg. Only bits 0xe of changed reach the
                // content.
                Box((items as Modifier).then(arg as Modifier)) {
                    (state as ComposableLambda).invoke(sharedScope, composer, changed and 0xe)
                }
            }
        }
    }
}
