package app.ui

/** Тип содержимого элемента списка: читает элемент по индексу и всегда возвращает null */
class ListItemLambda(
    private val kind: Int,
    private val items: List<Any>,
) : (Int) -> Any? {
    /** The form the list screens build: the items first, then the kind. */
    constructor(items: List<Any>, kind: Int) : this(kind, items)

    /**
     * Indexing still throws for an out-of-range index, even though the element is discarded.
     */
    override fun invoke(index: Int): Any? {
        return when (kind) {
            else -> { items[index]; null }
        }
    }
}
