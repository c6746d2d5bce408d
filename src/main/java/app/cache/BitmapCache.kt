package app.cache

import android.graphics.Bitmap
import billing.Product
import java.lang.ref.WeakReference
import kotlin.math.max
import memory.BitmapEntry
import memory.Entry

/** Number of [BitmapCache.put] calls between clean-ups of cleared bitmap references. */
private const val JAVA_CACHE_SIZE = 10

/**
 * Holds a [count] and a backing [data] object. Depending on what [data] is, this serves as a weak
 * bitmap cache (a map from [Entry] to lists of [BitmapEntry]), as a growable set of longs (a
 * [LongArray] whose first [count] slots are in use), or as the source of a [Product].
 */
class BitmapCache {

    @JvmField
    var count: Int = 0

    @JvmField
    var data: Any? = null

    constructor(count: Int, data: Any?) {
        this.count = count
        this.data = data
    }

    constructor(data: Any?, count: Int) {
        this.data = data
        this.count = count
    }

    constructor()

    fun snapshot(): Product {
        val p = Product()
        p.code = count
        // data must be a String or null here, or the cast throws.
        p.message = data as String?
        return p
    }

    /**
     * Inserts the entry so that each list stays sorted by descending priority; an existing entry
     * for the same bitmap at that place is replaced.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun put(entry: Entry, bitmap: android.graphics.Bitmap, view: Map<*, *>, finalPriority: Int) {
        // data must hold this map type here; any other value makes the cast throw before anything
        // is stored.
        val cache = data as LinkedHashMap<Entry, ArrayList<BitmapEntry>>
        val list = cache.getOrPut(entry) { ArrayList() }
        val ourBitmapHash = System.identityHashCode(bitmap)

        val newItem = BitmapEntry(ourBitmapHash, WeakReference(bitmap), view, finalPriority)

        var inserted = false
        for (i in list.indices) {
            val cachedBitmapEntry = list[i]
            // Using >= puts a new entry ahead of existing ones with equal priority, so the list
            // stays in descending order.
            if (finalPriority >= cachedBitmapEntry.finalPriority) {
                // The identity hash is a cheap first check; the reference compare is still needed
                // because two bitmaps can share a hash.
                if (cachedBitmapEntry.identityHash == ourBitmapHash && cachedBitmapEntry.ref.get() === bitmap) {
                    list[i] = newItem
                } else {
                    list.add(i, newItem)
                }
                inserted = true
                break
            }
        }
        if (!inserted) list.add(newItem)
        // The check reads count before the increment, so with a limit of 10 the clean-up runs on
        // the eleventh put since the last reset.
        if (count++ >= JAVA_CACHE_SIZE) evict()
    }

    /** Drops entries whose bitmaps were collected, and lists that are left without a live bitmap. */
    @Suppress("UNCHECKED_CAST")
    fun evict() {
        count = 0
        val it = (data as LinkedHashMap<Entry, ArrayList<BitmapEntry>>).values.iterator()
        while (it.hasNext()) {
            val bitmapEntries = it.next()
            // An empty list, or one whose only entry was collected, drops its whole map key.
            if (bitmapEntries.size <= 1) {
                val e = bitmapEntries.firstOrNull()
                if (e?.ref?.get() == null) {
                    it.remove()
                }
                continue
            }
            var removed = 0
            for (i in bitmapEntries.indices) {
                // Each removal shifts later items left, so the index is corrected. With three
                // cleared entries, i = 0, 1, 2 all map to idx 0.
                val idx = i - removed
                if (bitmapEntries[idx].ref.get() == null) {
                    bitmapEntries.removeAt(idx)
                    removed++
                }
            }
            if (bitmapEntries.isEmpty()) it.remove()
        }
    }

    // ---------------- Long set helpers, backed by a LongArray in [data] ----------------
    fun addPosition(pos: Long) {
        // A duplicate position is ignored, found by a linear scan over the first count slots.
        if (!containsPosition(pos)) {
            val size = count
            val positions = data as LongArray
            // An empty array grows to 1 slot and a full 4-slot array grows to 8.
            if (size >= positions.size) {
                // grow array (double, or at least one more slot)
                data = positions.copyOf(max(size + 1, positions.size * 2))
            }
            (data as LongArray)[size] = pos
            if (size >= count) count = size + 1
        }
    }

    fun containsPosition(pos: Long): Boolean {
        for (i in 0 until count) if ((data as LongArray)[i] == pos) return true
        return false
    }

    fun removePositionAt(index: Int) {
        val size = count
        // An index at or past count is ignored. Slots past count keep old values and are never
        // read.
        if (index < size) {
            var i = index
            while (i < size - 1) {
                val positions = data as LongArray
                positions[i] = positions[i + 1]
                i++
            }
            count--
        }
    }

}
