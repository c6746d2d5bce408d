/*
 * Wraps a callback so each raw argument becomes a typed event chosen by kind: 0 gives
 * ProductSelected, any other value gives IndexEvent.
 */
package app.tests

import app.games.ListItem
import app.purchase.ProductSelected
import app.selection.IndexEvent

internal class ActionAdapter(
    private val kind: Int,
    private val callback: (Any) -> Unit,
) : Function1<Any, Unit> {
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                // Either branch throws ClassCastException if the argument has the wrong type.
                val target = arg as ListItem
                callback(ProductSelected(target))
            }
            else -> {
                val target = (arg as Number).toInt()
                callback(IndexEvent(target))
            }
        }
    }
}
