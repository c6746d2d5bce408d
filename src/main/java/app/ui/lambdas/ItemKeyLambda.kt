package app.ui.lambdas

/**
 * The content type of a lazy-list item drawn from [items]: none (null). An index outside the array
 * throws, as the item lookup does.
 */
class ItemKeyLambda(private val items: Array<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
