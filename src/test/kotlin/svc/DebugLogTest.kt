package svc

import android.content.Intent
import app.debuglog.DebugLogUploader
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import support.AppTest

/**
 * Contacting support mails the account's details; the debug logs are written to
 * files, and contacting support zips them and uploads them to Storage.
 */
class DebugLogTest : AppTest() {
    @Test
    fun contactingSupportUploadsTheLogs() {
        val uid = signInPremium { it.copy(email = "ann@example.com") }
        start()
        waitFor("Today's training")
        openSettings()
        screen.tap("Contact support")
        screen.tap("Email support")
        // A mail to support with the account's details.
        val mail = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.data.toString())
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("ID: $uid\nemail: ann@example.com\nDevice: "))
        val folder = File(FirebaseStorage.localRoot, "storage-bucket.example/debug-logs/android/prod/$uid")
        waitUntil("the logs uploaded") { folder.listFiles().orEmpty().any { it.name.endsWith("_debug_log.zip") } }
        val upload = folder.listFiles()!!.single { it.name.endsWith("_debug_log.zip") }
        val lines = ZipFile(upload).use { zip -> zip.getInputStream(zip.getEntry("debug_log.txt")).reader().readLines() }
        // The start flow's lines are in it, and what was uploaded is gone from the device.
        assertTrue(lines.any { it.endsWith("[SelbeVex] MainViewModel parseDeeplink payload NoLogin") })
        val left = DebugLogUploader.logsDir!!.listFiles()!!
        assertFalse(left.any { it.name.endsWith(".zip") || "parseDeeplink" in it.readText() })
    }
}
