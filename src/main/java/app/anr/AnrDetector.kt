/*
 * Checks the system's list of processes in error state for a not-responding entry that belongs to
 * this app's uid. When it finds one, it captures the main thread's current stack as a JSON array
 * of frame strings and saves it as an ANR report. The last saved stack is kept so that an
 * identical stack is not saved twice in a row. The whole check is skipped while CrashGuard reports
 * the class as disabled, and any failure is passed to CrashGuard.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import android.support.v4.media.session.ReportUtils
import app.compose.screen.OffsetHelper
import app.guard.CrashGuard
import app.instrument.CrashUtils
import java.util.concurrent.Executors
import org.json.JSONArray

object AnrDetector {

    val uid = Process.myUid()
    val scheduler = Executors.newSingleThreadScheduledExecutor()
    val workerHandler = OffsetHelper(17)
    /**
     * JSON of the last saved main-thread stack, compared against each new capture.
     */
    var lastStackTrace = ""

    fun reportAnr(manager: ActivityManager) {
        if (CrashGuard.isDisabled(AnrDetector::class.java)) return
        runCatching {
            // A null list returns from reportAnr itself, because runCatching is inline.
            val anrs = manager.processesInErrorState ?: return
            anrs.forEach { error ->
                if (error.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    val targetUid = error.uid
                    // Entries from other uids are ignored, so only this app's own hang is
                    // reported.
                    if (targetUid == uid) {
                        val thread = Looper.getMainLooper().thread
                        val stackArray = thread.stackTrace
                        val jsonStack = JSONArray()
                        for (element in stackArray) {
                            jsonStack.put(element.toString())
                        }
                        val jsonString = jsonStack.toString()
                        // Only report a main-thread stack that differs from the last reported one
                        if (jsonString != lastStackTrace) {
                            // lastStackTrace changes only when a report is actually saved, so a
                            // stack rejected here is checked again on the next call.
                            if (ReportUtils.isReportable(thread)){
                                lastStackTrace = jsonString
                                CrashUtils.createAnrReport(error.shortMsg,jsonString).save()
                            }
                        }
                    }
                }
            }
        }.onFailure { CrashGuard.handle(AnrDetector::class.java, it) }
    }
}
