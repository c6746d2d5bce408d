/*
 * Decides whether the remote service path is enabled, and holds a fixed set of purchase event
 * names. isEnabled checks the tracking and restriction flags first, then the cached service
 * availability; any exception is handed to ExceptionGuard and read as false.
 */
package app.events5

import guard.ExceptionGuard
import sdk.SdkSettings
import settings.EnvironmentChecker

internal object SubscriptionGate {
    val purchaseEventNames: Set<String> = setOf(
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe",
    )

    // True when tracking isn't limited, processing isn't restricted and the remote service resolves.
    @JvmStatic
    fun isEnabled(): Boolean {
        // When the guard has disabled this object, the answer is false without checking anything.
        if (ExceptionGuard.isDisabled(SubscriptionGate::class.java)) return false
        try {
            if (SdkSettings.isTrackingLimited(SdkSettings.getApplicationContext()) ||
                EnvironmentChecker.isRestricted()
            ) {
                return false
            }
            // The lookup result is cached on the service client.
            val serviceAvailable =
                if (ExceptionGuard.isDisabled(RemoteServiceClient::class.java)) {
                    false
                } else {
                    try {
                        // Null means the service has not been looked up yet; once it is set to
                        // true or false, this method never resolves it again, so a failed lookup
                        // stays false.
                        if (RemoteServiceClient.isServiceAvailable == null) {
                            RemoteServiceClient.isServiceAvailable =
                                RemoteServiceClient.resolveService(SdkSettings.getApplicationContext()) != null
                        }
                        RemoteServiceClient.isServiceAvailable ?: false
                    } catch (e: Throwable) {
                        ExceptionGuard.handle(RemoteServiceClient::class.java, e)
                        false
                    }
                }
            return serviceAvailable
        } catch (e: Throwable) {
            ExceptionGuard.handle(SubscriptionGate::class.java, e)
            return false
        }
    }
}
