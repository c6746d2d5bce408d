package app.debuglog

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import logging.Logs as AppLog

class LogTask(
    private val type: Int,
    private val file: String,
    private val message: String
) : Runnable {
    override fun run() {
        // Type 0 appends to a file in logsDir. The other type, an SDK's predicted click event, is
        // in LogTask.unbuilt.kt.
        when (type) {
            // Debug log file
            0 -> {
                val logsDir = DebugLogUploader.logsDir
                // This runs on the executor thread, so it does not reach the caller of writeLog.
                if (logsDir == null) throw IllegalStateException(
                    "SelbeVexDebugLogger is not initialized. Call MagicDebugLogger.init(context) first."
                )

                // The size check uses whole MiB after integer division. At 11,000,000 bytes it is
                // 10 and the file is kept. At 11,534,336 bytes it is 11 and the file is replaced.
                var logFile = File(logsDir, file)

                // Checks if file has reached limit.
                if (logFile.length() / 1024 / 1024 > 10L) {
                    // Deletes older file and creates new one.
                    logFile.delete()
                    AppLog.logger.info()
                    logFile = File(logsDir, file)
                }

                // Writes the message in the log file.
                try {
                    // This does nothing if the file exists. FileWriter appends, one message per
                    // line.
                    logFile.createNewFile()
                    val writer = BufferedWriter(FileWriter(logFile, true))
                    writer.use {
                        it.write(message)
                        it.newLine()
                    }
                } catch (e: IOException) {
                    AppLog.logger.error()
                }
            }
        }
    }
}
