package compat

import android.app.Activity
import startup.Analytics

/**
 * The splash screen on Android 12 and later: the platform's own splash, which leaves with the
 * first drawn frame of the content, so holding that frame back keeps it on screen.
 */
class AnalyticsApi31(activity: Activity) : Analytics(activity)
