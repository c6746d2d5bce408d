package viewmodels.factory

import analytics.AmplitudeTracker
import analytics.AppsFlyerTracker
import analytics.FirebaseTracker
import android.app.ActivityManager
import android.app.Application
import androidx.appcompat.widget.y1_2
import app.ads.AdvertisingIdProvider
import app.analytics.level.LevelEventTracker
import app.analytics2.AnalyticsHub
import app.api.AnalyticsService
import app.api.PortalApiService
import app.attribution.AttributionListener
import app.billing2.BillingManager
import app.database.dao.GameLevelScoreLoader
import app.database.dao.LevelDao
import app.database.dao.ProgressDao
import app.database.dao.ProgressDao2
import app.database.dao.SettingsDao
import app.database.dao.StatsDao
import app.database.migrations.AppMigrations
import app.database.migrations.DbMigration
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
import callbacks.ContextAction
import com.appsflyer.AppsFlyerLib
import com.norririx.selbevex.database.AppDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import concurrency.CoroutineBuilders
import concurrency.DispatcherPool
import concurrency.ExecutorDispatcher
import dbhelper.AutoClosingOpenHelper
import dbhelper.DbJournalMode
import dbhelper.DbTransactionExecutor
import dbhelper.PrepackagedOpenHelper
import dbsupport.MigrationContainer
import di.Provider2
import executors.TaskExecutors
import http.RestClient
import http.RestClientBuilder
import json.GsonBodyConverter
import lambdas.IntAction
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import sqlite.FrameworkHelperFactory
import storage.GpsLogger
import storage.core.PreferenceStorage
import storage.migration.PrefsMigration
import storage.migration.PrefsMigrationKeys
import storage.prefs.MigrationAction
import storage.prefs.MigrationCondition
import storage.prefs.MigrationKeys
import support.Checks
import support.StoreFactory
import text.StringUtils
import tracking.ShutdownHook
import tracking.TrackingCaptureOption
import tracking.TrackingClient
import tracking.TrackingConfiguration
import tracking.state.VariablePool
import java.util.BitSet
import java.util.Objects
import java.util.concurrent.Executors

/**
 * Creates the instance that belongs to [switchId] from the providers of [component].
 */
class ProviderFactory(@JvmField val component: ProviderComponent, @JvmField val switchId: Int) :
  Provider2<Any> {
  /**
   * Each case fetches its dependencies from the providers on component and casts them to the type
   * it needs, so a provider wired to the wrong case fails here with a ClassCastException. A
   * switchId outside 0..40 throws AssertionError carrying the id.
   */
  override fun get(): Any = when (switchId) {
    0 -> {
      val instance = AppsFlyerLib.getInstance()
      Checks.requireProvided(instance)
      // The tracker is given the same AttributionListener type that PremiumChecker in case 30
      // receives, both taken from attributionListenerProvider.
      val attributionListener = component.attributionListenerProvider.get() as AttributionListener
      val context = component.appModule.context
      Checks.requireProvided(context)
      AppsFlyerTracker(instance, attributionListener, context)
    }
    1 -> AttributionListener()
    2 -> {
      val database = Firebase.database
      Checks.requireProvided(database)
      database
    }
    3 -> {
      val statsDao = component.statsDaoProvider.get() as StatsDao
      val authRepository = component.authRepositoryProvider.get() as AuthRepository
      val database = component.firebaseDatabaseProvider.get() as FirebaseDatabase
      UserSyncRepository(statsDao, authRepository, database)
    }
    4 -> {
      // The DAO cases 4 and 35–40 all read from appDatabaseProvider, so they share whatever
      // database instance that provider yields.
      val database = component.appDatabaseProvider.get() as AppDatabase
      val statsDao = database.statsDao()
      Checks.requireProvided(statsDao)
      statsDao
    }
    5 -> {
      // Builds the Room database and checks the auto migration specs and type converters it needs.
      val context = component.appModule.context
      Checks.requireProvided(context)
      if ("selbevex_db".isBlank()) {
        throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
      }
      val callbacks = ArrayList<Any>()
      val typeConverters = ArrayList<Any>()
      val autoMigrationSpecs = ArrayList<Any>()
      val migrationContainer = MigrationContainer()
      val migrationsNotRequiredFrom = LinkedHashSet<Int>()
      // All three migrations are always registered in this order; the container receives the same
      // array whose versions were collected above.
      val migrations = arrayOf(AppMigrations.FIRST, AppMigrations.SECOND, AppMigrations.THIRD)
      val migrationVersions = HashSet<Int>()
      for (migration in migrations) {
        migrationVersions.add(migration.startVersion)
        migrationVersions.add(migration.endVersion)
      }
      migrationContainer.addMigrations(*migrations)
      // No version touched by a supplied migration may also appear in migrationsNotRequiredFrom.
      // migrationVersions holds both ends of every migration: 1→2 and 2→3 give {1, 2, 3}. The set
      // stays empty here, so this passes unless a start version is added to it.
      for (version in migrationVersions) {
        if (migrationsNotRequiredFrom.contains(version)) {
          val message = StringUtils.concat(version,
              "Inconsistency detected. A Migration was supplied to addMigration(Migration... migrations) that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(int... startVersions). Start version: ")
              .toString()
          throw IllegalArgumentException(message)
        }
      }
      val openHelperFactory = FrameworkHelperFactory()
      val writeAheadLogging = DbJournalMode.WRITE_AHEAD_LOGGING
      val activityManager = context.getSystemService("activity") as? ActivityManager
      // Write-ahead logging is chosen only when an ActivityManager is available and the device is
      // not low-RAM. Otherwise, including when the service lookup returns null, TRUNCATE is used.
      val journalMode = if (activityManager != null) {
        if (!activityManager.isLowRamDevice) writeAheadLogging else DbJournalMode.TRUNCATE
      } else {
        DbJournalMode.TRUNCATE
      }
      val configuration = y1_2(context, openHelperFactory, migrationContainer, callbacks, journalMode,
          migrationsNotRequiredFrom, typeConverters, autoMigrationSpecs)
      // The implementation class name is the canonical name minus the package and its dot, with
      // nested-class dots turned into underscores and "_Impl" appended. For a top-level
      // AppDatabase in com.norririx.selbevex.database, it loads
      // com.norririx.selbevex.database.AppDatabase_Impl. A nested Outer.Inner would become
      // Outer_Inner_Impl.
      val packageName = AppDatabase::class.java.getPackage()!!.name
      var canonicalName = AppDatabase::class.java.canonicalName!!
      if (packageName.length != 0) {
        canonicalName = canonicalName.substring(packageName.length + 1)
      }
      val implName = canonicalName.replace('.', '_') + "_Impl"
      // The class is loaded with AppDatabase's own class loader and built through its no-argument
      // constructor. Lookup, access and instantiation failures are rethrown as RuntimeException
      // naming AppDatabase.
      val instance: Any = try {
        val implClass = Class.forName(if (packageName.length == 0) implName else packageName + "." + implName, true,
            AppDatabase::class.java.classLoader)
        implClass.getDeclaredConstructor().newInstance()
      } catch (e: ClassNotFoundException) {
        throw RuntimeException("Cannot find implementation for " + AppDatabase::class.java.canonicalName + ". " +
            implName + " does not exist")
      } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot access the constructor " + AppDatabase::class.java.canonicalName)
      } catch (e: InstantiationException) {
        throw RuntimeException("Failed to create an instance of " + AppDatabase::class.java.canonicalName)
      }
      val database = instance as AppDatabase
      // The open helper is set before the spec, migration and journal steps below, which read it
      // through getOpenHelper().
      database.mOpenHelper = database.createOpenHelper(configuration)
      val requiredSpecs = database.getRequiredAutoMigrationSpecs()
      val usedSpecs = BitSet()
      val specMap = database.mAutoMigrationSpecs as LinkedHashMap<Any, Any>
      val providedSpecs = configuration.g as ArrayList<Any>
      // Each required spec class is matched against providedSpecs from the last index down to 0,
      // and the first hit is used. So when two provided instances fit the same class, the later
      // one wins. For example, with [A, B] both assignable to S, index 1 (B) is stored for S. A
      // required class with no match aborts the build.
      for (spec in requiredSpecs) {
        val specClass = spec as Class<*>
        var specIndex = -1
        var candidate = providedSpecs.size - 1
        while (candidate >= 0) {
          if (specClass.isAssignableFrom(providedSpecs[candidate].javaClass)) {
            usedSpecs.set(candidate)
            specIndex = candidate
            break
          }
          candidate--
        }
        if (specIndex < 0) {
          throw IllegalArgumentException("A required auto migration spec (" + specClass.canonicalName +
              ") is missing in the database configuration.")
        }
        specMap.put(specClass, providedSpecs[specIndex])
      }
      // Every provided spec must have been claimed by some required class; an unclaimed one makes
      // the build throw rather than being ignored.
      var specCheck = providedSpecs.size - 1
      while (specCheck >= 0) {
        if (!usedSpecs.get(specCheck)) {
          throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
        }
        specCheck--
      }
      // A generated migration is added only when the container has nothing for its start→end pair.
      // A hand-written migration for the same pair therefore takes precedence; for instance, a
      // manual 2→3 makes the generated 2→3 be skipped.
      for (migration in database.getAutoMigrations(specMap) as List<DbMigration>) {
        val startVersion = migration.startVersion
        val container = configuration.b as MigrationContainer
        val migrationMap = container.migrations
        val containsKey: Boolean
        if (migrationMap.containsKey(startVersion)) {
          // A start version mapped to null counts as having no end versions, so the generated
          // migration is added.
          var migrationsByEnd = migrationMap.get(startVersion) as Map<Any?, Any?>?
          if (migrationsByEnd == null) {
            migrationsByEnd = emptyMap()
          }
          containsKey = migrationsByEnd.containsKey(migration.endVersion)
        } else {
          containsKey = false
        }
        if (!containsKey) {
          container.addMigration(migration)
        }
      }
      val prepackagedHelper = AppDatabase.unwrapOpenHelper(PrepackagedOpenHelper::class.java,
          database.getOpenHelper()) as PrepackagedOpenHelper?
      val autoClosingHelper = AppDatabase.unwrapOpenHelper(AutoClosingOpenHelper::class.java,
          database.getOpenHelper()) as AutoClosingOpenHelper?
      val walEnabled = (configuration.d as DbJournalMode) == writeAheadLogging
      database.getOpenHelper().setWriteAheadLoggingEnabled(walEnabled)
      database.mCallbacks = configuration.c as ArrayList<Any>
      // Queries run on the shared IO executor, while transactions get their own
      // DbTransactionExecutor.
      database.mQueryExecutor = TaskExecutors.ioExecutor
      database.mTransactionExecutor = DbTransactionExecutor()
      val requiredConverters = database.getRequiredTypeConverters()
      val usedConverters = BitSet()
      val providedConverters = configuration.f as ArrayList<Any>
      val typeConverterMap = database.mTypeConverters as MutableMap<Any, Any>
      // requiredConverters maps each DAO class to the converter classes it needs, and matching
      // uses the same last-index-first rule as the specs. A converter class needed by several DAOs
      // is put under the same key each time, so the map keeps one instance per converter class.
      for (entry in requiredConverters.entries) {
        val daoClass = entry.key as Class<*>
        for (converterClass in entry.value as List<Class<*>>) {
          var converterIndex = -1
          var converterCandidate = providedConverters.size - 1
          while (converterCandidate >= 0) {
            if (converterClass.isAssignableFrom(providedConverters[converterCandidate].javaClass)) {
              usedConverters.set(converterCandidate)
              converterIndex = converterCandidate
              break
            }
            converterCandidate--
          }
          if (converterIndex < 0) {
            throw IllegalArgumentException("A required type converter (" + converterClass + ") for " +
                daoClass.canonicalName + " is missing in the database configuration.")
          }
          typeConverterMap.put(converterClass, providedConverters[converterIndex])
        }
      }
      // A provided converter that no DAO required fails the build, naming the converter.
      var converterCheck = providedConverters.size - 1
      while (converterCheck >= 0) {
        if (!usedConverters.get(converterCheck)) {
          throw IllegalArgumentException("Unexpected type converter " + providedConverters[converterCheck] +
              ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
        }
        converterCheck--
      }
      database
    }
    6 -> {
      val auth = component.firebaseAuthProvider.get() as FirebaseAuth
      AuthRepository(auth)
    }
    7 -> {
      val auth = Firebase.auth
      Checks.requireProvided(auth)
      auth
    }
    8 -> {
      val appPreferences = component.appPreferencesProvider.get() as AppPreferences
      PlacementStore(appPreferences)
    }
    9 -> {
      val preferenceStorage = component.preferenceStorageProvider.get() as PreferenceStorage
      AppPreferences(preferenceStorage)
    }
    10 -> {
      val context = component.appModule.context
      Checks.requireProvided(context)
      val corruptionHandler = GpsLogger(IntAction(20))
      val keysToMigrate = MigrationKeys.allKeys
      val migrationCondition = MigrationCondition(keysToMigrate, null)
      val migrationAction = MigrationAction(3, null)
      val migrationKeys = PrefsMigrationKeys.migrateAll
      // The preferences migration is the only one handed to the store. It takes the keys from
      // PrefsMigrationKeys.migrateAll under a condition built from MigrationKeys.allKeys.
      val migrations = listOf(PrefsMigration(context, migrationKeys, migrationCondition, migrationAction))
      val ioDispatcher = DispatcherPool.io
      val job = CoroutineBuilders.supervisorJob()
      // The store's scope combines a supervisor job with the IO dispatcher, so store work runs off
      // the main thread.
      StoreFactory.create(corruptionHandler, migrations, CoroutineBuilders.scopeOf(job + ioDispatcher),
          ContextAction(context, 14))
    }
    11 -> {
      val appPreferences = component.appPreferencesProvider.get() as AppPreferences
      PreferenceStore(appPreferences)
    }
    12 -> {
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
      val firebaseTestDataSource = component.firebaseTestDataSourceProvider.get() as FirebaseTestDataSource
      val authRepository = component.authRepositoryProvider.get() as AuthRepository
      val appPreferences = component.appPreferencesProvider.get() as AppPreferences
      val analyticsHub = component.analyticsHubProvider.get() as AnalyticsHub
      FeedbackRepository(database, gameRepository, firebaseTestDataSource, authRepository, appPreferences, analyticsHub)
    }
    15 -> {
      val firebaseTracker = component.firebaseTrackerProvider.get() as FirebaseTracker
      val appsFlyerTracker = component.appsFlyerTrackerProvider.get() as AppsFlyerTracker
      val amplitudeTracker = component.amplitudeTrackerProvider.get() as AmplitudeTracker
      AnalyticsHub(firebaseTracker, appsFlyerTracker, amplitudeTracker)
    }
    16 -> {
      val context = component.appModule.context
      Checks.requireProvided(context)
      val instance = FirebaseAnalytics.getInstance(context)
      Checks.requireProvided(instance)
      FirebaseTracker(instance)
    }
    17 -> {
      val context = component.appModule.context
      Checks.requireProvided(context)
      val configuration = TrackingConfiguration(context)
      val state = VariablePool(27)
      val scope = CoroutineBuilders.scopeOf(CoroutineBuilders.supervisorJob())
      // Amplitude work goes to a cached pool, while network and storage each get a single-thread
      // executor, so tasks on each of those two run one at a time in submission order.
      val cachedPool = Executors.newCachedThreadPool()
      val amplitudeDispatcher = ExecutorDispatcher(cachedPool)
      val networkExecutor = Executors.newSingleThreadExecutor()
      val networkIODispatcher = ExecutorDispatcher(networkExecutor)
      val storageExecutor = Executors.newSingleThreadExecutor()
      val storageIODispatcher = ExecutorDispatcher(storageExecutor)
      val client = TrackingClient(configuration, state, scope, amplitudeDispatcher, networkIODispatcher,
          storageIODispatcher)
      // The hook is registered with the JVM runtime so it runs with the client when the process
      // shuts down.
      Runtime.getRuntime().addShutdownHook(ShutdownHook(client, 0))
      // Activity lifecycle callbacks are registered only when autocapture includes APP_LIFECYCLES.
      // In that case configuration.context must be the Application itself, or the cast throws
      // ClassCastException.
      if (configuration.autocapture.contains(TrackingCaptureOption.APP_LIFECYCLES)) {
        val application = configuration.context as Application
        application.registerActivityLifecycleCallbacks(client.activityLifecycleCallbacks)
      }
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
      val config = component.firebaseRemoteConfigProvider.get() as FirebaseRemoteConfig
      RemoteConfigRepository(config)
    }
    21 -> {
      // This case and cases 2, 7 and 16 return the library's own instances rather than creating
      // new ones, so every holder of them shares the same instance.
      val instance = FirebaseRemoteConfig.getInstance()
      Checks.requireProvided(instance)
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
      val lock = BillingManager.lock
      val context = component.appModule.context
      Checks.requireProvided(context)
      val analyticsHub = component.analyticsHubProvider.get() as AnalyticsHub
      val remoteConfigRepository = component.remoteConfigRepositoryProvider.get() as RemoteConfigRepository
      BillingManager(context, analyticsHub, remoteConfigRepository)
    }
    24 -> {
      val analyticsService = component.analyticsServiceProvider.get() as AnalyticsService
      val appsFlyerTracker = component.appsFlyerTrackerProvider.get() as AppsFlyerTracker
      val advertisingIdProvider = component.advertisingIdProvider.get() as AdvertisingIdProvider
      val placementStore = component.placementStoreProvider.get() as PlacementStore
      val userSyncRepository = component.userSyncRepositoryProvider.get() as UserSyncRepository
      AnonymousDataReporter(analyticsService, appsFlyerTracker, advertisingIdProvider, placementStore, userSyncRepository)
    }
    25 -> {
      val restClient = component.retrofitProvider.get() as RestClient
      val analyticsService = restClient.create(AnalyticsService::class.java) as AnalyticsService
      Checks.requireProvided(analyticsService)
      analyticsService
    }
    26 -> {
      // Both REST clients, in this case and in 32, take their client from okHttpClientProvider, so
      // the logging interceptor configured in case 27 applies to each of them whenever that
      // provider yields case 27's client.
      val client = component.okHttpClientProvider.get() as OkHttpClient
      val builder = RestClientBuilder()
      builder.baseUrl("https://events.sample-host.example/")
      val gson = Gson()
      val converter = GsonBodyConverter(gson)
      // Gson is the only converter factory added here, so request and response bodies are mapped
      // through a plain Gson instance with default settings.
      builder.converterFactories.add(converter)
      Objects.requireNonNull(client, "client == null")
      builder.client = client
      val restClient = builder.build()
      restClient
    }
    27 -> {
      val interceptor = HttpLoggingInterceptor()
      // BASIC logs only request and response lines with sizes and timing, not headers or bodies.
      val level = HttpLoggingInterceptor.Level.BASIC
      interceptor.level = level
      val builder = OkHttpClient.Builder()
      builder.addInterceptor(interceptor)
      builder.build()
    }
    28 -> {
      val context = component.appModule.context
      Checks.requireProvided(context)
      AdvertisingIdProvider(context)
    }
    29 -> {
      val analyticsHub = component.analyticsHubProvider.get() as AnalyticsHub
      LevelEventTracker(analyticsHub)
    }
    30 -> {
      val preferenceStore = component.preferenceStoreProvider.get() as PreferenceStore
      val attributionListener = component.attributionListenerProvider.get() as AttributionListener
      val portalApiService = component.portalApiServiceProvider.get() as PortalApiService
      PremiumChecker(preferenceStore, attributionListener, portalApiService)
    }
    31 -> {
      val restClient = component.portalRetrofitProvider.get() as RestClient
      val portalApiService = restClient.create(PortalApiService::class.java) as PortalApiService
      Checks.requireProvided(portalApiService)
      portalApiService
    }
    32 -> {
      val client = component.okHttpClientProvider.get() as OkHttpClient
      val builder = RestClientBuilder()
      builder.baseUrl("https://portal.sample-app.example/api/v1/")
      val gson = Gson()
      val converter = GsonBodyConverter(gson)
      builder.converterFactories.add(converter)
      Objects.requireNonNull(client, "client == null")
      builder.client = client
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
      CloudSyncManager(gameRepository, gameDataRepository, firebaseTestDataSource, gameResultRepository,
          appPreferences, userSyncRepository)
    }
    34 -> {
      val appPreferences = component.appPreferencesProvider.get() as AppPreferences
      val progressDao = component.progressDaoProvider.get() as ProgressDao
      val gameLevelScoreLoader = component.gameLevelScoreLoaderProvider.get() as GameLevelScoreLoader
      val levelDao = component.levelDaoProvider.get() as LevelDao
      GameDataRepository(appPreferences, progressDao, gameLevelScoreLoader, levelDao)
    }
    35 -> {
      val database = component.appDatabaseProvider.get() as AppDatabase
      val progressDao = database.progressDao()
      Checks.requireProvided(progressDao)
      progressDao
    }
    36 -> {
      val database = component.appDatabaseProvider.get() as AppDatabase
      val gameLevelScoreLoader = database.gameLevelScoreLoader()
      Checks.requireProvided(gameLevelScoreLoader)
      gameLevelScoreLoader
    }
    37 -> {
      val database = component.appDatabaseProvider.get() as AppDatabase
      val levelDao = database.levelDao()
      Checks.requireProvided(levelDao)
      levelDao
    }
    38 -> {
      val progressDao2 = component.progressDao2Provider.get() as ProgressDao2
      val settingsDao = component.settingsDaoProvider.get() as SettingsDao
      GameResultRepository(progressDao2, settingsDao)
    }
    39 -> {
      val database = component.appDatabaseProvider.get() as AppDatabase
      val progressDao2 = database.progressDao2()
      Checks.requireProvided(progressDao2)
      progressDao2
    }
    40 -> {
      val database = component.appDatabaseProvider.get() as AppDatabase
      val settingsDao = database.settingsDao()
      Checks.requireProvided(settingsDao)
      settingsDao
    }
    else -> throw AssertionError(switchId)
  }
}
