/*
 * Resolves one dependency of the app's object graph per switchId: get() picks the branch for its
 * id, pulls that branch's inputs from the component's providers, casts them to the expected types
 * and builds the result. Some branches create root objects from library singletons and the app
 * context: Firebase handles, the Room database, the preferences DataStore, and the OkHttp and
 * Retrofit clients. The other branches wrap those inputs into repositories, trackers and API
 * services. State is shared only through the component, so whether branches see one instance
 * depends on how the component wraps each provider. Each call to get() runs its branch again.
 */
package viewmodels.factory

import analytics.AmplitudeTracker
import analytics.AppsFlyerTracker
import analytics.FirebaseTracker
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import app.flow.dispatch.DeferredAction
import androidx.room.Room
import app.ads.AdvertisingIdProvider
import app.analytics.level.LevelEventTracker
import app.analytics2.AnalyticsHub
import app.api.AnalyticsService
import app.api.ApiSettings
import app.api.PortalApiService
import app.attribution.AttributionListener
import app.auth.navigation.ScreenCallbacks
import app.billing2.BillingManager
import app.database.dao.GameLevelScoreLoader
import app.database.dao.LevelDao
import app.database.dao.ProgressDao
import app.database.dao.ProgressDao2
import app.database.dao.SettingsDao
import app.database.dao.StatsDao
import app.database.migrations.AppMigrations
import app.remoteconfig.RemoteConfigRepository
import app.settings.AppPreferences
import app.sync.AnonymousDataReporter
import app.sync.AuthRepository
import app.sync.BillingRepository
import app.sync.CloudSyncManager
import app.sync.DailyChallengeRepository
import app.sync.DailyChallengeRepository2
import app.sync.FeedbackRepository
import app.sync.FirebaseTestDataSource
import app.sync.GameDataRepository
import app.sync.GameRepository
import app.sync.GameResultRepository
import app.sync.PlacementStore
import app.sync.PreferenceStore
import app.sync.PremiumChecker
import app.sync.UserSyncRepository
import com.amplitude.android.Amplitude
import com.amplitude.android.AutocaptureOption
import com.amplitude.android.Configuration
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.norririx.selbevex.R
import com.norririx.selbevex.database.AppDatabase
import dagger.internal.Preconditions
import dagger.internal.Provider
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Creates the instance that belongs to [switchId] from the providers of [component].
 */
class ProviderFactory(@JvmField val component: ProviderComponent, @JvmField val switchId: Int) :
  Provider<Any> {
  /**
   * Every cast throws ClassCastException if a provider returns another type. Every
   * checkNotNullFromProvides throws NullPointerException when a library call or the module's
   * context gives null, so bad wiring fails here at resolution and not later. An id outside 0 to
   * 40, for example 41 or -1, reaches the else branch and throws AssertionError carrying that id.
   */
  override fun get(): Any = when (switchId) {
    0 -> {
      // AppsFlyerLib.getInstance returns the library's process-wide instance, so every
      // AppsFlyerTracker built here wraps the same SDK object.
      val instance = AppsFlyerLib.getInstance()
      Preconditions.checkNotNullFromProvides(instance)
      val attributionListener = component.attributionListenerProvider.get() as AttributionListener
      val context = component.appModule.context
      Preconditions.checkNotNullFromProvides(context)
      AppsFlyerTracker(instance, attributionListener, context)
    }
    // Built with no inputs. Cases 0 and 30 each take an AttributionListener from
    // component.attributionListenerProvider, so they share one only if that provider caches it.
    1 -> AttributionListener()
    2 -> {
      // Firebase.database is the default app's FirebaseDatabase. Cases 3, 12, 13, 14 and 18
      // receive a database through component.firebaseDatabaseProvider.
      val database = Firebase.database
      Preconditions.checkNotNullFromProvides(database)
      database
    }
    3 -> {
      val statsDao = component.statsDaoProvider.get() as StatsDao
      val authRepository = component.authRepositoryProvider.get() as AuthRepository
      val database = component.firebaseDatabaseProvider.get() as FirebaseDatabase
      // UserSyncRepository is itself an input to cases 19, 24 and 33.
      UserSyncRepository(statsDao, authRepository, database)
    }
    4 -> {
      val database = component.appDatabaseProvider.get() as AppDatabase
      // The same pattern repeats in cases 35, 36, 37, 39 and 40: each asks
      // component.appDatabaseProvider for the database and calls one DAO accessor on it.
      val statsDao = database.statsDao()
      Preconditions.checkNotNullFromProvides(statsDao)
      statsDao
    }
    5 -> {
      // Builds the Room database and checks the auto migration specs and type converters it needs.
      val context = component.appModule.context
      Preconditions.checkNotNullFromProvides(context)
      // build() does not open the file; Room opens it on first DAO use. If the stored version
      // needs a step not covered by the three listed migrations, that open fails. The name
      // selbevex_db fixes the file, so changing it would make Room create a new, empty database.
      Room.databaseBuilder(context, AppDatabase::class.java, "selbevex_db")
        .addMigrations(AppMigrations.FIRST, AppMigrations.SECOND, AppMigrations.THIRD)
        .build()
    }
    6 -> {
      val auth = component.firebaseAuthProvider.get() as FirebaseAuth
      // The Firebase-backed branches 3, 12, 13, 14 and 18 each take this AuthRepository next to
      // the database.
      AuthRepository(auth)
    }
    7 -> {
      // Firebase.auth is the default app's FirebaseAuth instance.
      val auth = Firebase.auth
      Preconditions.checkNotNullFromProvides(auth)
      auth
    }
    8 -> {
      val appPreferences = component.appPreferencesProvider.get() as AppPreferences
      PlacementStore(appPreferences)
    }
    9 -> {
      @Suppress("UNCHECKED_CAST")
      val preferenceStorage = component.preferenceStorageProvider.get() as DataStore<Preferences>
      // Eight branches take AppPreferences from component.appPreferencesProvider: 8, 11, 12, 14,
      // 19, 22, 33 and 34.
      AppPreferences(preferenceStorage)
    }
    // Creates a preferences DataStore whose file comes from the produceFile lambda. Its work runs
    // in a scope on Dispatchers.IO with a SupervisorJob, so one failed child coroutine does not
    // cancel the scope. On a CorruptionException, the Preferences returned by the handler replace
    // the stored data. DataStore allows one active instance per file in a process, so a second
    // store must not be created for the same file.
    10 -> {
      val context = component.appModule.context
      Preconditions.checkNotNullFromProvides(context)
      // The old SharedPreferences of the same name move into the store on its first read.
      PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler(ScreenCallbacks(20) as (androidx.datastore.core.CorruptionException) -> Preferences),
        migrations = listOf(SharedPreferencesMigration(context, "preferences")),
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
      ) { DeferredAction(context, 14)() as java.io.File }
    }
    11 -> {
      val appPreferences = component.appPreferencesProvider.get() as AppPreferences
      PreferenceStore(appPreferences)
    }
    12 -> {
      // GameRepository is an input to FeedbackRepository in case 14 and to CloudSyncManager in
      // case 33.
      val database = component.firebaseDatabaseProvider.get() as FirebaseDatabase
      val authRepository = component.authRepositoryProvider.get() as AuthRepository
      val appPreferences = component.appPreferencesProvider.get() as AppPreferences
      GameRepository(database, authRepository, appPreferences)
    }
    13 -> {
      val database = component.firebaseDatabaseProvider.get() as FirebaseDatabase
      val authRepository = component.authRepositoryProvider.get() as AuthRepository
      FirebaseTestDataSource(database, authRepository)
    }
    14 -> {
      val database = component.firebaseDatabaseProvider.get() as FirebaseDatabase
      val gameRepository = component.gameRepositoryProvider.get() as GameRepository
      // FirebaseTestDataSource is also taken by CloudSyncManager in case 33.
      val firebaseTestDataSource = component.firebaseTestDataSourceProvider.get() as FirebaseTestDataSource
      val authRepository = component.authRepositoryProvider.get() as AuthRepository
      val appPreferences = component.appPreferencesProvider.get() as AppPreferences
      val analyticsHub = component.analyticsHubProvider.get() as AnalyticsHub
      FeedbackRepository(database, gameRepository, firebaseTestDataSource, authRepository, appPreferences, analyticsHub)
    }
    15 -> {
      // The hub holds the Firebase, AppsFlyer and Amplitude trackers. Cases 14, 22, 23 and 29
      // depend on the hub instead of on any single tracker.
      val firebaseTracker = component.firebaseTrackerProvider.get() as FirebaseTracker
      val appsFlyerTracker = component.appsFlyerTrackerProvider.get() as AppsFlyerTracker
      val amplitudeTracker = component.amplitudeTrackerProvider.get() as AmplitudeTracker
      AnalyticsHub(firebaseTracker, appsFlyerTracker, amplitudeTracker)
    }
    16 -> {
      val context = component.appModule.context
      Preconditions.checkNotNullFromProvides(context)
      // FirebaseAnalytics.getInstance returns one instance per process, whatever context is
      // passed.
      val instance = FirebaseAnalytics.getInstance(context)
      Preconditions.checkNotNullFromProvides(instance)
      FirebaseTracker(instance)
    }
    17 -> {
      val context = component.appModule.context
      Preconditions.checkNotNullFromProvides(context)
      // The client registers its activity lifecycle callbacks itself (autocapture APP_LIFECYCLES).
      val client = Amplitude(Configuration(apiKey = context.getString(R.string.amplitude_api_key), context = context,
          autocapture = setOf(AutocaptureOption.APP_LIFECYCLES), serverUrl = ApiSettings.eventsClientUrl))
      // Each call to this branch builds a new Amplitude client from the API key string resource
      // and ApiSettings.eventsClientUrl.
      AmplitudeTracker(client)
    }
    18 -> {
      val database = component.firebaseDatabaseProvider.get() as FirebaseDatabase
      val authRepository = component.authRepositoryProvider.get() as AuthRepository
      DailyChallengeRepository(database, authRepository)
    }
    19 -> {
      val dailyChallengeRepository = component.dailyChallengeRepositoryProvider.get() as DailyChallengeRepository
      val userSyncRepository = component.userSyncRepositoryProvider.get() as UserSyncRepository
      val appPreferences = component.appPreferencesProvider.get() as AppPreferences
      val remoteConfigRepository = component.remoteConfigRepositoryProvider.get() as RemoteConfigRepository
      DailyChallengeRepository2(dailyChallengeRepository, userSyncRepository, appPreferences, remoteConfigRepository)
    }
    20 -> {
      // RemoteConfigRepository is read by DailyChallengeRepository2 in case 19 and by
      // BillingManager in case 23.
      val config = component.firebaseRemoteConfigProvider.get() as FirebaseRemoteConfig
      RemoteConfigRepository(config)
    }
    21 -> {
      // getInstance returns the default app's remote config singleton. No defaults or fetch
      // settings are applied here.
      val instance = FirebaseRemoteConfig.getInstance()
      Preconditions.checkNotNullFromProvides(instance)
      instance
    }
    22 -> {
      val billingManager = component.billingManagerProvider.get() as BillingManager
      val anonymousDataReporter = component.anonymousDataReporterProvider.get() as AnonymousDataReporter
      val analyticsHub = component.analyticsHubProvider.get() as AnalyticsHub
      val appPreferences = component.appPreferencesProvider.get() as AppPreferences
      BillingRepository(billingManager, anonymousDataReporter, analyticsHub, appPreferences)
    }
    23 -> {
      val context = component.appModule.context
      Preconditions.checkNotNullFromProvides(context)
      val analyticsHub = component.analyticsHubProvider.get() as AnalyticsHub
      val remoteConfigRepository = component.remoteConfigRepositoryProvider.get() as RemoteConfigRepository
      BillingManager(context, analyticsHub, remoteConfigRepository)
    }
    24 -> {
      // None of the five inputs to AnonymousDataReporter is built here; each one comes from its
      // own component provider.
      val analyticsService = component.analyticsServiceProvider.get() as AnalyticsService
      val appsFlyerTracker = component.appsFlyerTrackerProvider.get() as AppsFlyerTracker
      val advertisingIdProvider = component.advertisingIdProvider.get() as AdvertisingIdProvider
      val placementStore = component.placementStoreProvider.get() as PlacementStore
      val userSyncRepository = component.userSyncRepositoryProvider.get() as UserSyncRepository
      AnonymousDataReporter(analyticsService, appsFlyerTracker, advertisingIdProvider, placementStore, userSyncRepository)
    }
    25 -> {
      val restClient = component.retrofitProvider.get() as Retrofit
      // create returns a proxy whose methods Retrofit builds from the interface's annotations. It
      // throws IllegalArgumentException if AnalyticsService is not an interface.
      val analyticsService = restClient.create(AnalyticsService::class.java) as AnalyticsService
      Preconditions.checkNotNullFromProvides(analyticsService)
      analyticsService
    }
    26 -> {
      val client = component.okHttpClientProvider.get() as OkHttpClient
      val builder = Retrofit.Builder()
      // When the base URL has a path, it must end in a slash, or baseUrl throws
      // IllegalArgumentException. build() throws IllegalStateException if no base URL was set.
      builder.baseUrl(ApiSettings.eventsBaseUrl)
      val gson = Gson()
      // A default Gson with no custom type adapters converts bodies. JSON keys must match the
      // Kotlin field names or their @SerializedName values.
      val converter = GsonConverterFactory.create(gson)
      builder.addConverterFactory(converter)
      // Repeats Retrofit's own null check, so a missing client fails with the message client ==
      // null.
      Objects.requireNonNull(client, "client == null")
      builder.client(client)
      val restClient = builder.build()
      restClient
    }
    27 -> {
      val interceptor = HttpLoggingInterceptor()
      // BASIC logs only the request line and the response status, duration and body size. It logs
      // no headers or bodies.
      val level = HttpLoggingInterceptor.Level.BASIC
      interceptor.level = level
      val builder = OkHttpClient.Builder()
      // Added as an application interceptor, so it logs once per call and not once per redirect or
      // retry.
      builder.addInterceptor(interceptor)
      builder.build()
    }
    28 -> {
      val context = component.appModule.context
      Preconditions.checkNotNullFromProvides(context)
      AdvertisingIdProvider(context)
    }
    29 -> {
      val analyticsHub = component.analyticsHubProvider.get() as AnalyticsHub
      // LevelEventTracker takes only the AnalyticsHub.
      LevelEventTracker(analyticsHub)
    }
    30 -> {
      val preferenceStore = component.preferenceStoreProvider.get() as PreferenceStore
      val attributionListener = component.attributionListenerProvider.get() as AttributionListener
      val portalApiService = component.portalApiServiceProvider.get() as PortalApiService
      // Its PortalApiService comes from component.portalApiServiceProvider, not from the events
      // Retrofit.
      PremiumChecker(preferenceStore, attributionListener, portalApiService)
    }
    31 -> {
      val restClient = component.portalRetrofitProvider.get() as Retrofit
      val portalApiService = restClient.create(PortalApiService::class.java) as PortalApiService
      Preconditions.checkNotNullFromProvides(portalApiService)
      portalApiService
    }
    32 -> {
      val client = component.okHttpClientProvider.get() as OkHttpClient
      val builder = Retrofit.Builder()
      // Built the same way as case 26 except for the base URL. Both take the OkHttpClient from
      // component.okHttpClientProvider, so they share its logging setup if that provider returns
      // one instance.
      builder.baseUrl(ApiSettings.portalBaseUrl)
      val gson = Gson()
      val converter = GsonConverterFactory.create(gson)
      builder.addConverterFactory(converter)
      Objects.requireNonNull(client, "client == null")
      builder.client(client)
      val restClient = builder.build()
      restClient
    }
    33 -> {
      val gameRepository = component.gameRepositoryProvider.get() as GameRepository
      val gameDataRepository = component.gameDataRepositoryProvider.get() as GameDataRepository
      val firebaseTestDataSource = component.firebaseTestDataSourceProvider.get() as FirebaseTestDataSource
      val gameResultRepository = component.gameResultRepositoryProvider.get() as GameResultRepository
      val appPreferences = component.appPreferencesProvider.get() as AppPreferences
      val userSyncRepository = component.userSyncRepositoryProvider.get() as UserSyncRepository
      // CloudSyncManager takes six inputs. Three are Firebase-side: GameRepository,
      // FirebaseTestDataSource and UserSyncRepository. Two are built on DAOs: GameDataRepository
      // and GameResultRepository. The last is AppPreferences.
      CloudSyncManager(gameRepository, gameDataRepository, firebaseTestDataSource, gameResultRepository,
          appPreferences, userSyncRepository)
    }
    34 -> {
      val appPreferences = component.appPreferencesProvider.get() as AppPreferences
      val progressDao = component.progressDaoProvider.get() as ProgressDao
      val gameLevelScoreLoader = component.gameLevelScoreLoaderProvider.get() as GameLevelScoreLoader
      val levelDao = component.levelDaoProvider.get() as LevelDao
      // GameDataRepository reads through three DAOs plus AppPreferences.
      GameDataRepository(appPreferences, progressDao, gameLevelScoreLoader, levelDao)
    }
    35 -> {
      val database = component.appDatabaseProvider.get() as AppDatabase
      val progressDao = database.progressDao()
      Preconditions.checkNotNullFromProvides(progressDao)
      progressDao
    }
    36 -> {
      val database = component.appDatabaseProvider.get() as AppDatabase
      val gameLevelScoreLoader = database.gameLevelScoreLoader()
      Preconditions.checkNotNullFromProvides(gameLevelScoreLoader)
      gameLevelScoreLoader
    }
    37 -> {
      val database = component.appDatabaseProvider.get() as AppDatabase
      val levelDao = database.levelDao()
      Preconditions.checkNotNullFromProvides(levelDao)
      levelDao
    }
    38 -> {
      val progressDao2 = component.progressDao2Provider.get() as ProgressDao2
      val settingsDao = component.settingsDaoProvider.get() as SettingsDao
      // GameResultRepository takes two DAOs, ProgressDao2 and SettingsDao, each fetched from
      // component.appDatabaseProvider in cases 39 and 40.
      GameResultRepository(progressDao2, settingsDao)
    }
    39 -> {
      val database = component.appDatabaseProvider.get() as AppDatabase
      val progressDao2 = database.progressDao2()
      Preconditions.checkNotNullFromProvides(progressDao2)
      progressDao2
    }
    40 -> {
      val database = component.appDatabaseProvider.get() as AppDatabase
      val settingsDao = database.settingsDao()
      Preconditions.checkNotNullFromProvides(settingsDao)
      settingsDao
    }
    else -> throw AssertionError(switchId)
  }
}
