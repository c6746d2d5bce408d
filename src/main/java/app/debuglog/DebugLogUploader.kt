/*
 * Writes timestamped debug lines to a channel file and to logcat, and uploads those files as zips
 * to Firebase Storage. log formats a message for writeLog, which queues a LogTask on a one-thread
 * executor so appends run in order off the caller's thread. uploadLogs needs logsDir set first,
 * and it zips each file beside itself before uploading it.
 */
package app.debuglog

import android.net.Uri
import android.util.Log
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import logging.Logs as AppLog

object DebugLogUploader {

    val executor: ExecutorService = Executors.newFixedThreadPool(1)
    /**
     * Directory holding the log files; uploadLogs dereferences it with !! and throws if it is
     * still null, and LogTask also needs it.
     */
    var logsDir: File? = null


    fun log(message: String) {
        writeLog(LogChannel.BB_DEBUG_LOGGER, formatMessage(message))
    }

    fun uploadLogs(userId: String) {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        AppLog.logger.info()
        val files = logsDir!!.listFiles()
        AppLog.logger.info()
        if (files != null) {
            var file: File
            var logFile: String
            var zPath: String?
            var storageRef: StorageReference
            for (entry in files) {
                file = entry
                AppLog.logger.info()
                logFile = file.absolutePath
                // The zip name is the current minute plus the file name; for example, debug.txt at
                // 10:05 gives '<date> 10:05_debug.txt', which zipFile turns into '<date>
                // 10:05_debug.zip'.
                val logFileName = simpleDateFormat.format(Date()) + "_" + file.name
                zPath = zipFile(logFile, logFileName)
                if (zPath == null) continue
                storageRef = FirebaseStorage.getInstance()
                    .getReferenceFromUrl("gs://storage-bucket.example/debug-logs/android/prod")
                    .child(userId)
                var logFileUri = Uri.fromFile(File(zPath))
                // Copied into vals so each completion listener keeps this iteration's paths, since
                // the loop reassigns the outer vars.
                val zipPath: String = zPath
                val logPath = logFile
                storageRef.child(logFileUri.lastPathSegment!!).putFile(logFileUri)
                    .addOnCompleteListener { task ->
                        File(zipPath).delete()
                        if (task.isSuccessful) File(logPath).delete()
                    }
                AppLog.logger.info()
            }
        }
        AppLog.logger.info()
    }

    // Zips the file next to itself and returns the zip's path, or null on failure.
    private fun zipFile(path: String?, zipName: String?): String? {
        if (path == null) return null
        val buffer = ByteArray(2048)
        var output: ZipOutputStream? = null
        var input: BufferedInputStream? = null
        try {
            val zipPath = if (zipName != null) {
                var name: String = zipName
                if (name.contains(".")) {
                    name = name.substring(0, name.lastIndexOf("."))
                }
                "${File(path).parent}/$name.zip"
            } else {
                "$path.zip"
            }
            output = ZipOutputStream(BufferedOutputStream(FileOutputStream(zipPath)))
            AppLog.logger.info("Adding: $path")
            input = BufferedInputStream(FileInputStream(path), 2048)
            output.putNextEntry(ZipEntry(path.substring(path.lastIndexOf("/") + 1)))
            while (true) {
                val read = input.read(buffer, 0, 2048)
                if (read == -1) break
                output.write(buffer, 0, read)
            }
            // The finally block closes the streams before the caller gets this path, which
            // completes the zip.
            return zipPath
        } catch (e: Exception) {
            // Any failure, such as an unreadable source, is printed and falls through to return
            // null, so uploadLogs skips that file.
            e.printStackTrace()
        } finally {
            try {
                input?.close()
                output?.close()
            } catch (e: IOException) {
                Log.e("[PetalMind] FileUtils", "[PetalMind]  zip", e)
            }
        }
        return null
    }

    fun formatMessage(message: String): String {
        // Truncates to whole seconds: 12345 ms becomes 12 s and then 12000 ms.
        val timeStamp =
            (System.currentTimeMillis() / 1000L).toInt() * 1000L
        return SimpleDateFormat("dd/MM HH:mm:ss").format(
            Date(
                timeStamp
            )
        ) + ": " + message
    }

    fun writeLog(fileName: LogChannel, message: String) {
        executor.execute(
            LogTask(0, fileName.file + ".txt", message)
        )
        val parsedMessage = "[PetalMind] $message"
        Log.e(fileName.tag, parsedMessage)
    }

}
