package app.ui

import kotlin.enums.EnumEntries

class ItemAccessLambda(private val items: EnumEntries<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws IndexOutOfBoundsException here; otherwise the result is
        // always null.
        items[index]
        return null
    }
}
