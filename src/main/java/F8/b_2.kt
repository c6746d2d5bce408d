/*
 * Wraps an array of enum constants as a read-only, serializable list whose lookups jump to the
 * slot at the element's ordinal instead of scanning.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package F8

import java.io.Serializable

class b_2<T : Enum<T>>(
    private val entries: Array<T>,
) : AbstractList<T>(), a_2<T>, Serializable {

    override val size: Int get() = entries.size
    override fun get(index: Int): T {
        AbstractList.checkElementIndex(index, entries.size)
        return entries[index]
    }
    override fun contains(element: T): Boolean {
        @Suppress("USELESS_CAST")
        val ordinal = (element as Enum<*>).ordinal
        // Ordinal 2 matches only if entries[2] is that very object; any other slot, or an ordinal
        // outside the array, gives false.
        return ordinal >= 0 && ordinal < entries.size && entries[ordinal] === element
    }

    override fun indexOf(element: T): Int {
        @Suppress("USELESS_CAST")
        val ordinal = (element as Enum<*>).ordinal
        return if (ordinal >= 0 && ordinal < entries.size && entries[ordinal] === element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)

    // Serialized through a proxy that keeps only the enum class
    private fun writeReplace(): Any = d_2(entries)
}
