// Stand-in for Firebase Crashlytics (the served SDK needs a Firebase project to start): keeps the
// last log lines of the process, as Crashlytics keeps them for the next report.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    private val lines = ArrayDeque<String>()

    fun log(message: String) {
        synchronized(lines) {
            lines.addLast(message)
            if (lines.size > 64) lines.removeFirst()
        }
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
