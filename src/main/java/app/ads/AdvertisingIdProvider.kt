package app.ads

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the device's advertising id; empty when the user limits ad tracking or Play services can't
 * give it.
 */
class AdvertisingIdProvider(private val context: Context) {
    suspend fun getAdvertisingId(): String = withContext(Dispatchers.IO) {
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).takeUnless { it.isLimitAdTrackingEnabled }?.id.orEmpty()
        } catch (e: Exception) {
            ""
        }
    }
}
