package content

import android.view.ViewGroup

/**
 * Defaults for an activity's Compose content view.
 */
object ContentDefaults {
    /** The content view wraps its content, as ComponentActivity.setContent does. */
    val layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
    )
}
