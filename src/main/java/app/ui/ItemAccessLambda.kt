package app.ui

import kotlin.enums.EnumEntries

class ItemAccessLambda(private val items: EnumEntries<*>) : (Int) -> Any? {
    /** The form the age-range grids build, with the grid's kind (0 or 1), which the lookup ignores. */
    constructor(items: EnumEntries<*>, kind: Int) : this(items)

    override fun invoke(index: Int): Any? {
        // An out-of-range index throws IndexOutOfBoundsException here; otherwise the result is
        // always null.
        items[index]
        return null
    }
}
