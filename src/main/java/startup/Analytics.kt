package startup

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver

/**
 * The splash screen: the window shows its starting background until the first frame of the
 * content is drawn; [setCondition] holds that frame back while the condition is true.
 */
open class Analytics(protected val activity: Activity) {

    /** Before Android 12 the theme's window background stands for the splash; nothing to set. */
    open fun setup() {}

    fun setCondition(keepOnScreen: () -> Boolean) {
        val content = activity.window.decorView.findViewById<View>(android.R.id.content)!!
        content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (keepOnScreen()) return false
                content.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }
}
