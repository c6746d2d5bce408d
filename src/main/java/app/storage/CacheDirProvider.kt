/*
 * Each time it is invoked, produces a value chosen by kind. The result is typed Any, so callers
 * must cast it to what that kind gives.
 */
package app.storage

import android.content.Context
import app.ui.screens.createImageLoader

class CacheDirProvider(
    private val context: Context,
    private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        // Kinds 0 and 1 both give the cache directory, created if missing. Kind 2 gives private
        // SharedPreferences named "preferences". Any other kind builds an image loader.
        return when (kind) {
            0 -> {
                val cache = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                cache.apply { mkdirs() }
            }
            1 -> {
                val cache = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                cache.apply { mkdirs() }
            }
            2 -> context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
            else -> createImageLoader(context)
        }
    }
}
