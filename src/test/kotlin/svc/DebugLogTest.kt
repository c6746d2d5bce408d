package svc

import app.debuglog.DebugLogUploader
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import support.AppTest

/** Job 38: the debug logs are written to files, and contacting support zips them and uploads them to Storage. */
class DebugLogTest : AppTest() {
    @Test
    fun contactingSupportUploadsTheLogs() {
        val uid = signInPremium()
        start()
        waitFor("Today's training")
        screen.tap("Profile")
        screen.tap("Settings")
        screen.tap("Contact support")
        screen.tap("Email support")
        screen.idle(1000)
        assertTrue(screen.startedIntents().single().startsWith("android.intent.action.SENDTO mailto:"))
        val folder = File(FirebaseStorage.localRoot, "storage-bucket.example/debug-logs/android/prod/$uid")
        val upload = folder.listFiles()!!.single { it.name.endsWith("_debug_log.zip") }
        val lines = ZipFile(upload).use { zip -> zip.getInputStream(zip.getEntry("debug_log.txt")).reader().readLines() }
        // The start flow's lines are in it, and what was uploaded is gone from the device.
        assertTrue(lines.any { it.endsWith("[SelbeVex] MainViewModel parseDeeplink payload NoLogin") })
        val left = DebugLogUploader.logsDir!!.listFiles()!!
        assertFalse(left.any { it.name.endsWith(".zip") || "parseDeeplink" in it.readText() })
    }
}
