/*
 * Wraps an optional Closeable as a Resource whose source can be fetched only until close. Both
 * methods lock the instance, so a fetch and a close never interleave.
 */
package app.storage

import app.image.ImageUtils
import app.util.OffsetHelper
import java.io.Closeable

class CloseableCache(
    private val delegate: Closeable?,
    action: () -> Any?,
    private val scope: OffsetHelper
) : Resource() {

    private var closed: Boolean = false

    @Synchronized
    override fun getSource(): Closeable {
        check(!closed) { "closed" }
        // A null delegate throws here even before close.
        return delegate!!
    }

    @Synchronized
    override fun close() {
        closed = true
        delegate?.let { ImageUtils.closeQuietly(it) }
    }

    override fun getParent(): OffsetHelper {
        return scope
    }
}
