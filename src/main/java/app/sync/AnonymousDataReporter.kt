/*
 * Builds one AnonymousData record from the attribution ID, the advertising ID, the paywall
 * placement, device and locale details and the current user ID, then hands it to AnalyticsService
 * with the caller's event and subscription type. Every value is read fresh on each call, and
 * nothing is stored between calls.
 */
package app.sync

import android.os.Build
import app.debuglog.DebugLogUploader
import analytics.AppsFlyerTracker
import com.norririx.selbevex.network.model.AnonymousData
import app.ads.AdvertisingIdProvider
import app.api.AnalyticsService
import logging.Logger
import java.util.Locale

class AnonymousDataReporter(
    val analyticService: AnalyticsService,
    val appsFlyer: AppsFlyerTracker,
    val gaid: AdvertisingIdProvider,
    val sessionRepository: PlacementStore,
    val userRepository: UserSyncRepository
) {
    suspend fun sendAnonymousData(eventType: String, subscriptionType: String) {
        val afUid = appsFlyer.getAppsFlyerUID()
        val gmsAid = gaid.getAdvertisingId()
        val placement = sessionRepository.paywallPlacement.placement.lowercase()
        val osVersion = Build.VERSION.RELEASE
        val locale = Locale.getDefault()
        val lang = locale.language.ifEmpty { Locale.ENGLISH.language }
        // Empty locale parts fall back to English and US, so a locale with language fr and no
        // country gives fr_US.
        val region = "${lang}_${locale.country.ifEmpty { Locale.US.country }}"
        val myUid = userRepository.getCurrentUserId()
        val vendor = Build.MANUFACTURER
        val os = "android"
        val appVer = "1.1.3" + "(" + 57 + ")"

        val anonymousData = AnonymousData(
            afUid,
            subscriptionType,
            gmsAid,
            placement,
            eventType,
            osVersion,
            region,
            myUid,
            vendor,
            os,
            appVer,
            gmsAid
        )
        DebugLogUploader.log("[SelbeVex]: Sending anonymous data: $anonymousData")
        // A failed send is logged and swallowed, so callers never see the exception.
        try {
            analyticService.send(anonymousData)
        } catch (e: Exception) {
            DebugLogUploader.log("[SelbeVex]: Error while sending anonymous data: ${e.message}")
            Logger.error()
        }
    }
}
