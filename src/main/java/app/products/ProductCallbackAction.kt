/*
 * Binds a ListItem to a callback, so invoking it passes productUi to callback once, whatever kind
 * holds.
 */
package app.products

import app.games.ListItem

class ProductCallbackAction(
    private val callback: (ListItem) -> Unit,
    private val productUi: ListItem,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> callback.invoke(productUi)
            else -> callback.invoke(productUi)
        }
    }
}
