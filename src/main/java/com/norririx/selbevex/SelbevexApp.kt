package com.norririx.selbevex

import analytics.AppsFlyerTracker
import android.app.Application
import app.debuglog.DebugLogUploader
import app.sync.FeedbackRepository
import com.norririx.selbevex.ui.rate.rateModule
import dagger.hilt.internal.GeneratedComponentManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import viewmodels.factory.ProviderComponent
import java.io.File

/**
 * The application: holds the application-wide component, made on first use, and starts Koin for
 * the view models that Koin serves.
 */
class SelbevexApp : Application(), GeneratedComponentManager<Any> {
    private val component by lazy { ProviderComponent(this) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        // The debug log files are written here; support zips and uploads them.
        DebugLogUploader.logsDir = File(filesDir, "logs").apply { mkdirs() }
        // AppsFlyer hands conversion data and deep links to the attribution listener that the
        // premium check waits on (deep-link login).
        (component.appsFlyerTrackerProvider.get() as AppsFlyerTracker).start(getString(R.string.appsflyer_dev_key))
        // Koin serves the like/dislike card's view model; its repository is the component's. A
        // Koin started by an earlier application in this process is replaced.
        stopKoin()
        startKoin {
            androidContext(this@SelbevexApp)
            modules(rateModule, module { single<FeedbackRepository> { component.feedbackRepositoryProvider.get() } })
        }
    }
}
