package app.cache

import nodes.NodeSearch
import nodes.SearchNode

/** Function object whose result depends on [cacheKey], with [minValueExclusive] as its operand. */
class ItemFilter(
    @JvmField val minValueExclusive: Int,
    @JvmField val cacheKey: Int,
) : (Any?) -> Any? {
    /**
     * Key 0 expects a Slot and returns its index minus the operand. Other keys return false when
     * the search finds nothing.
     */
    override fun invoke(value: Any?): Any? = when (cacheKey) {
        0 -> (value as Slot).index - minValueExclusive
        1 -> NodeSearch.search(value as SearchNode, minValueExclusive) ?: false
        else -> NodeSearch.search(value as SearchNode, minValueExclusive) ?: false
    }
}
