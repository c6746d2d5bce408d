package svc

import android.os.Looper
import app.attribution.AttributionListener
import app.settings.AppPreferences
import app.sync.AnonymousDataReporter
import com.google.firebase.database.FirebaseDatabase
import com.norririx.selbevex.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewmodels.factory.ProviderComponent

/**
 * The services as the app wires them (viewmodels/factory/ProviderComponent); the portal and events
 * APIs, and the events client, point at [apiUrl] when one is given.
 */
class ServiceWiring(apiUrl: String? = null) {
    val context = RuntimeEnvironment.getApplication()
    val component = run {
        if (apiUrl != null) System.setProperty("selbevex.api.url", apiUrl) else System.clearProperty("selbevex.api.url")
        ProviderComponent(context)
    }
    val database get() = component.firebaseDatabaseProvider.get() as FirebaseDatabase
    val auth get() = component.authRepositoryProvider.get()
    val preferences get() = component.appPreferencesProvider.get() as AppPreferences
    val appDatabase get() = component.appDatabaseProvider.get() as AppDatabase
    val attribution get() = component.attributionListenerProvider.get() as AttributionListener
    val users get() = component.userSyncRepositoryProvider.get()
    val games get() = component.gameRepositoryProvider.get()
    val anonymousData get() = component.anonymousDataReporterProvider.get() as AnonymousDataReporter
}

/**
 * Runs [block] off the main thread while the main looper runs, as the app's coroutines do, so task
 * listeners posted to the main thread are delivered.
 */
fun <T> onMain(block: suspend CoroutineScope.() -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async(block = block)
    val deadline = System.currentTimeMillis() + 30_000
    while (!result.isCompleted && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return runBlocking { result.await() }
}
