/*
 * Walks the keys of an Android LongSparseArray in index order, as a Kotlin LongIterator that
 * yields primitive longs.
 */
package app.pool;

import android.util.LongSparseArray;

import kotlin.collections.LongIterator;

public final class LongKeyIterator extends LongIterator {
    public int index;
    final LongSparseArray<Object> keys;

    public LongKeyIterator(LongSparseArray array) {
        super(0);
        keys = array;
    }

    @Override
    public final long nextLong() {
        // The key is read at the current index, and the index is then moved forward; callers
        // should check hasNext first.
        return keys.keyAt(index++);
    }

    @Override
    public final boolean hasNext() {
        // Size is read live on each call, so entries added or removed during iteration change how
        // far the walk goes.
        return index < keys.size();
    }
}
