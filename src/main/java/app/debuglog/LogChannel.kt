package app.debuglog

/**
 * A debug log: the file it is written to (in DebugLogUploader.logsDir, plus ".txt") and its logcat
 * tag.
 */
enum class LogChannel(val file: String, val tag: String) {
    BB_DEBUG_LOGGER("debug_log", "DebugLogger"),
    BB_DEBUG_LOGGER_ANALYTIC("analytic_log", "AnalyticLogger"),
}
