package svc

import analytics.AmplitudeTracker
import analytics.AppsFlyerTracker
import analytics.FirebaseTracker
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import app.analytics2.AnalyticsHub
import app.attribution.AttributionListener
import app.database.migrations.AppMigrations
import app.settings.AppPreferences
import app.sync.AuthRepository
import app.sync.FirebaseTestDataSource
import app.sync.GameRepository
import app.sync.UserSyncRepository
import com.amplitude.android.Amplitude
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.norririx.selbevex.database.AppDatabase
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The services built as viewmodels/factory/ProviderFactory builds them (its case numbers given). */
class ServiceWiring(val context: Context = RuntimeEnvironment.getApplication()) {
    val database = Firebase.database // 2
    val auth = AuthRepository(Firebase.auth) // 6, 7
    val preferences = AppPreferences(PreferenceDataStoreFactory.create { // 9, 10
        context.preferencesDataStoreFile("settings-" + UUID.randomUUID())
    })
    val appDatabase: AppDatabase by lazy { // 5
        Room.databaseBuilder(context, AppDatabase::class.java, "selbevex_db")
            .addMigrations(AppMigrations.FIRST, AppMigrations.SECOND, AppMigrations.THIRD).build()
    }
    val attribution = AttributionListener() // 1
    val users by lazy { UserSyncRepository(appDatabase.statsDao(), auth, database) } // 3
    val games by lazy { GameRepository(database, auth, preferences) } // 12
    val tests by lazy { FirebaseTestDataSource(database, auth) } // 13

    /** Cases 26/32 with 27: a Gson REST client over OkHttp with basic logging. */
    fun <T> api(baseUrl: String, service: Class<T>): T = Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .client(OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }).build())
        .build().create(service)

    fun appsFlyerTracker() = AppsFlyerTracker(AppsFlyerLib.getInstance(), attribution, context) // 0

    /** Case 15 with 16, 0 and 17. */
    fun analyticsHub(amplitude: Amplitude) = AnalyticsHub(
        FirebaseTracker(FirebaseAnalytics.getInstance(context)), appsFlyerTracker(), AmplitudeTracker(amplitude)
    )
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
