/*
 * Handles the server's reply to sending a batch of error reports. When the reply has no error and
 * its JSON body has "success" set to true, each sent report's key is removed through ReportUtils.
 * Kind 0 runs this only while CrashGuard has not disabled AnrReporter, and passes any other
 * throwable to CrashGuard. Other kinds run it without those guards.
 */
package app.anr

import android.support.v4.media.session.ReportUtils
import app.guard.CrashGuard
import app.report.ErrorReport
import org.json.JSONException

class ReportSentCallback(
    val validReports: List<ErrorReport>,
    val kind: Int,
) : ResponseCallback {
    override fun onResponse(response: GraphResponse) {
        when (kind) {
            0 -> {
                if (!CrashGuard.isDisabled(AnrReporter::class.java)) {
                    try {
                        val reports = validReports
                        try {
                            if (response.error == null) {
                                val json = response.jsonObject
                                if (json != null) {
                                    // getBoolean throws JSONException if "success" is missing or
                                    // not a boolean; that is swallowed below, so the reports stay
                                    // stored.
                                    val success = json.getBoolean("success")
                                    if (success) {
                                        reports.forEach { report ->
                                           ReportUtils.remove(report.key)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {

                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(AnrReporter::class.java, e)
                    }
                }
            }

            else -> {
                // No CrashGuard check here, so exceptions other than JSONException reach the
                // caller of onResponse.
                val reports = validReports
                try {
                    if (response.error == null) {
                        val json = response.jsonObject
                        if (json != null) {
                            val success = json.getBoolean("success")
                            if (success) {
                                reports.forEach { report ->
                                   ReportUtils.remove(report.key)
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {

                }
            }
        }
    }
}
