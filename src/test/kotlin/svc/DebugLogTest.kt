package svc

import app.debuglog.DebugLogUploader
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 38: debug logs are written to files, zipped and uploaded to Storage. */
@RunWith(RobolectricTestRunner::class)
class DebugLogTest {
    @Test
    fun logsAreWrittenZippedAndUploaded() {
        val context = RuntimeEnvironment.getApplication()
        val logs = File(context.filesDir, "logs").apply { mkdirs() }
        DebugLogUploader.logsDir = logs
        FirebaseStorage.localRoot = File(context.cacheDir, "storage")
        DebugLogUploader.log("level 3 started")
        DebugLogUploader.log("level 3 completed")
        DebugLogUploader.executor.submit {}.get()
        DebugLogUploader.uploadLogs("user-7")

        val folder = File(FirebaseStorage.localRoot, "storage-bucket.example/debug-logs/android/prod/user-7")
        val upload = folder.listFiles()!!.single()
        assertTrue(upload.name.endsWith("_debug_log.zip"))
        val lines = ZipFile(upload).use { zip ->
            val entry = zip.entries().nextElement()
            assertEquals("debug_log.txt", entry.name)
            zip.getInputStream(entry).reader().readLines()
        }
        assertEquals(listOf("level 3 started", "level 3 completed"), lines.map { it.substringAfter(": ") })
        // The local log and its zip are removed once handed to Storage.
        assertFalse(File(logs, "debug_log.txt").exists())
        assertEquals(0, logs.listFiles()!!.size)
    }
}
