/*
 * Builds three app-wide objects: the Room database, the preferences DataStore and the Amplitude
 * events client. The database path gathers the hand-written migrations into a container and picks
 * a journal mode. It then loads the generated implementation class by reflection and binds
 * auto-migration specs and type converters to the instance, stopping with an exception on a
 * missing or extra one. The DataStore path runs its migrations on a scope of its own over the IO
 * dispatcher. The events client gets three dispatchers, a shutdown hook and, when its
 * configuration asks for it, activity lifecycle callbacks.
 */
package viewmodels.factory

// Library code that ProviderFactory held inline, kept out of the build (see README); ProviderFactory
// calls the libraries instead.

// case 5: the database builder (Room's RoomDatabase.Builder.build(), inlined)
      if ("selbevex_db".isBlank()) {
        // The database file needs a name, so a blank one is refused before anything else is built.
        throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
      }
      val callbacks = ArrayList<Any>()
      val typeConverters = ArrayList<Any>()
      val autoMigrationSpecs = ArrayList<Any>()
      val migrationContainer = MigrationContainer()
      val migrationsNotRequiredFrom = LinkedHashSet<Int>()
      /**
       * The start and end versions of these three migrations are collected below so that they can
       * be checked against the destructive-fallback versions.
       */
      val migrations = arrayOf(AppMigrations.FIRST, AppMigrations.SECOND, AppMigrations.THIRD)
      val migrationVersions = HashSet<Int>()
      for (migration in migrations) {
        migrationVersions.add(migration.startVersion)
        migrationVersions.add(migration.endVersion)
      }
      migrationContainer.addMigrations(*migrations)
      /**
       * A version that is both touched by a migration and listed in migrationsNotRequiredFrom
       * stops the build with IllegalArgumentException.
       */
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
      /**
       * WAL journaling is used on ordinary devices. TRUNCATE is used on a low-RAM device or when
       * no ActivityManager is returned.
       */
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
      database.mOpenHelper = database.createOpenHelper(configuration)
      val requiredSpecs = database.getRequiredAutoMigrationSpecs()
      val usedSpecs = BitSet()
      val specMap = database.mAutoMigrationSpecs as LinkedHashMap<Any, Any>
      val providedSpecs = configuration.g as ArrayList<Any>
      /**
       * Each required spec class is matched to a provided spec that is an instance of it. The scan
       * starts from the end of the list, so the last match wins. The match is marked in usedSpecs
       * and stored in specMap under the required class.
       */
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
      /**
       * Every provided spec must have been used. For example, with provided [A, B] and only A
       * required, index 1 stays clear and the build throws.
       */
      var specCheck = providedSpecs.size - 1
      while (specCheck >= 0) {
        if (!usedSpecs.get(specCheck)) {
          throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
        }
        specCheck--
      }
      /**
       * An auto migration is added only when the container holds no migration with the same start
       * and end version. For example, if a hand-written migration goes from 2 to 3 and an auto
       * migration also goes from 2 to 3, the auto one is skipped.
       */
      for (migration in database.getAutoMigrations(specMap) as List<DbMigration>) {
        val startVersion = migration.startVersion
        val container = configuration.b as MigrationContainer
        val migrationMap = container.migrations
        val containsKey: Boolean
        if (migrationMap.containsKey(startVersion)) {
          // A start version whose map is null counts as having no end versions, so the auto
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
      /**
       * The open helper gets WAL only when the journal mode chosen above was the WAL value. On
       * low-RAM devices it stays off.
       */
      database.getOpenHelper().setWriteAheadLoggingEnabled(walEnabled)
      database.mCallbacks = configuration.c as ArrayList<Any>
      /**
       * Queries run on the shared IO executor, while transactions get an executor of their own.
       */
      database.mQueryExecutor = TaskExecutors.ioExecutor
      database.mTransactionExecutor = DbTransactionExecutor()
      val requiredConverters = database.getRequiredTypeConverters()
      val usedConverters = BitSet()
      val providedConverters = configuration.f as ArrayList<Any>
      val typeConverterMap = database.mTypeConverters as MutableMap<Any, Any>
      /**
       * Converters are matched in the same way as the specs, once for each converter a DAO class
       * requires. The map is keyed by converter class, so two DAOs needing the same converter
       * share one provided instance.
       */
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
      /**
       * Every provided converter must have been required by some DAO, or the build throws.
       */
      var converterCheck = providedConverters.size - 1
      while (converterCheck >= 0) {
        if (!usedConverters.get(converterCheck)) {
          throw IllegalArgumentException("Unexpected type converter " + providedConverters[converterCheck] +
              ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
        }
        converterCheck--
      }

// case 10: the preferences store (DataStore's preferencesDataStore delegate, inlined)
      val corruptionHandler = GpsLogger(IntAction(20))
      val keysToMigrate = MigrationKeys.allKeys
      val migrationCondition = MigrationCondition(keysToMigrate, null)
      val migrationAction = MigrationAction(3, null)
      val migrationKeys = PrefsMigrationKeys.migrateAll
      /**
       * DataStore runs these migrations before its first read of the data.
       */
      val migrations = listOf(PrefsMigration(context, migrationKeys, migrationCondition, migrationAction))
      val ioDispatcher = DispatcherPool.io
      /**
       * The supervisor job keeps the store's scope alive when one child coroutine fails. Joined
       * with the IO dispatcher, it makes the store's work run off the main thread.
       */
      val job = CoroutineBuilders.supervisorJob()
      StoreFactory.create(corruptionHandler, migrations, CoroutineBuilders.scopeOf(job + ioDispatcher),
          ContextAction(context, 14))

// case 17: the events client (Amplitude's constructor, inlined)
      val configuration = TrackingConfiguration(context)
      val state = VariablePool(27)
      val scope = CoroutineBuilders.scopeOf(CoroutineBuilders.supervisorJob())
      /**
       * The cached pool serves the client's general work. Network and storage each get a
       * single-thread executor, so their tasks run one at a time in submission order.
       */
      val cachedPool = Executors.newCachedThreadPool()
      val amplitudeDispatcher = ExecutorDispatcher(cachedPool)
      val networkExecutor = Executors.newSingleThreadExecutor()
      val networkIODispatcher = ExecutorDispatcher(networkExecutor)
      val storageExecutor = Executors.newSingleThreadExecutor()
      val storageIODispatcher = ExecutorDispatcher(storageExecutor)
      val client = TrackingClient(configuration, state, scope, amplitudeDispatcher, networkIODispatcher,
          storageIODispatcher)
      /**
       * The hook gives the client a turn when the runtime shuts down.
       */
      Runtime.getRuntime().addShutdownHook(ShutdownHook(client, 0))
      if (configuration.autocapture.contains(TrackingCaptureOption.APP_LIFECYCLES)) {
        // The cast requires the configuration's context to be the Application. Any other context
        // throws ClassCastException here.
        val application = configuration.context as Application
        application.registerActivityLifecycleCallbacks(client.activityLifecycleCallbacks)
      }
