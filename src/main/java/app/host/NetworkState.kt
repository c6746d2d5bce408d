/*
 * Checks connectivity once, when called, through ConnectivityManager: the service, then the active
 * network, then its capabilities, and any of them missing gives false rather than an exception.
 */
package app.host

import android.content.Context
import android.net.ConnectivityManager

/** Whether the active network reports internet capability. */
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return false
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
    // Only this one capability flag decides the result.
    return networkCapabilities.hasCapability(12)
}
