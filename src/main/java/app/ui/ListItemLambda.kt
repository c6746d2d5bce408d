package app.ui

/** Тип содержимого элемента списка: читает элемент по индексу и всегда возвращает null */
private class ListItemLambda(
    private val kind: Int,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * Indexing still throws for an out-of-range index, even though the element is discarded.
     */
    override fun invoke(index: Int): Any? {
        return when (kind) {
            else -> { items[index]; null }
        }
    }
}
