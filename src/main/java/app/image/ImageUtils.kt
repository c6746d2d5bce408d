/*
 * Stateless helpers for default bitmap and request settings, quiet closing, MIME lookup from a URL
 * extension, asset URI checks and mapping a size value to pixels.
 */
package app.image

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import okhttp3.Headers
import size.FixedSize
import size.Scale
import sizing.SizeValue

import java.io.Closeable

internal object ImageUtils {

    /**
     * HARDWARE bitmaps exist only from API 26, so older devices fall back to ARGB_8888.
     */
    val defaultBitmapConfig = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> Bitmap.Config.HARDWARE
        else -> Bitmap.Config.ARGB_8888
    }

    val defaultHeaders = Headers.Builder().build()

    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            // Unchecked exceptions still propagate; only checked ones thrown by close are
            // swallowed.
            throw e
        } catch (_: Exception) {

        }
    }

    fun getMimeType(
        type: MimeTypeMap,
        url: String?,
    ): String? {

        if (url == null || url.isBlank()) return null

        // The fragment and then the query are cut off, so "img/a.png?s=1#top" becomes "img/a.png".
        val path =
            url.substringBefore('#')
                .substringBefore('?')

        // Takes the last segment, then the text after its last dot: "img/a.png" gives "png", and a
        // name with no dot gives no extension.
        val name =
            path.substringAfterLast('/', path)
                .substringAfterLast('.', "")

        return type.getMimeTypeFromExtension(name)
    }

    fun isAssetUri(path: Uri): Boolean {

        return path.scheme == ContentResolver.SCHEME_FILE
                && path.pathSegments.firstOrNull() == "android_asset"
    }


    /**
     * FixedSize returns its own value; any other size maps to Int.MIN_VALUE under MIN and
     * Int.MAX_VALUE under MAX.
     */
    fun resolveDimension(
        size: SizeValue,
        scale: Scale,
    ) =
        when (size) {

            is FixedSize -> size.value

            else -> {

                when (scale) {

                    Scale.MIN -> Int.MIN_VALUE

                    Scale.MAX -> Int.MAX_VALUE

                }
            }
        }
}
