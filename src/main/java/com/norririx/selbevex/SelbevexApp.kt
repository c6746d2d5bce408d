package com.norririx.selbevex

import android.app.Application
import app.debuglog.DebugLogUploader
import dagger.hilt.internal.GeneratedComponentManager
import viewmodels.factory.ProviderComponent
import java.io.File

/**
 * The application: holds the application-wide component, made on first use.
 */
class SelbevexApp : Application(), GeneratedComponentManager<Any> {
    private val component by lazy { ProviderComponent(this) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        // The debug log files are written here; support zips and uploads them.
        DebugLogUploader.logsDir = File(filesDir, "logs").apply { mkdirs() }
    }
}
