/*
 * Implements the Room database by hand. It builds an open helper for schema version 4 that creates
 * six tables, registers the same table names with the invalidation tracker, and hands out one
 * lazily made instance of each DAO. On first creation the tables and Room's master table with the
 * identity hash are written. On open, the database handle is stored and the tracker set up before
 * the registered callbacks run. clearAllTables empties every table in one transaction and then
 * compacts the file.
 */
package com.norririx.selbevex.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.dao.GameLevelScoreLoader
import app.database.dao.LevelDao
import app.database.dao.ProgressDao
import app.database.dao.ProgressDao2
import app.database.dao.SettingsDao
import app.database.dao.StatsDao

/**
 * The implementation Room would generate for [AppDatabase]: schema version 4, its tables and DAOs.
 */
class AppDatabase_Impl : AppDatabase() {
    /**
     * Each DAO is made on first request and then reused, so every caller of a getter shares one
     * instance per database object.
     */
    private val _statsDao by lazy { StatsDao(this) }
    private val _progressDao by lazy { ProgressDao(this) }
    private val _gameLevelScoreLoader by lazy { GameLevelScoreLoader(this) }
    private val _levelDao by lazy { LevelDao(this) }
    private val _progressDao2 by lazy { ProgressDao2(this) }
    private val _settingsDao by lazy { SettingsDao(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper compares the version given to the delegate, 4, with the version stored in
        // the file; a mismatch goes to migrations or to a drop-and-recreate through the methods
        // below.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(4) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // The tables are created first; the master-table row then records IDENTITY_HASH,
                // which RoomOpenHelper checks on later opens against the hashes passed to it
                // below.
                CREATE_TABLES.forEach { db.execSQL(it) }
                db.execSQL(RoomMasterTable.CREATE_QUERY)
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Drops every table listed in TABLES, then tells the registered callbacks that a
                // destructive migration happened.
                TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The handle is stored and the invalidation tracker initialised before the
                // callbacks' onOpen runs, so those callbacks see a database that is ready to use.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        // The factory from the configuration opens the file named in the configuration, driven by
        // the callback built above.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    /**
     * The tracker watches the six names in TABLES; the two empty maps mean no shadow tables and no
     * views.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, HashMap(), HashMap(), *TABLES)

    override fun clearAllTables() {
        // assertNotMainThread throws on the main thread unless the configuration allows
        // main-thread queries.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            // All the deletes share one transaction; if any of them throws, the transaction is
            // never marked successful and nothing is deleted.
            beginTransaction()
            TABLES.forEach { db.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // After the transaction ends, a full WAL checkpoint writes the changes into the main
            // file; VACUUM then runs only when no outer transaction is still open, because SQLite
            // refuses VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    /**
     * None of the six DAOs needs a type converter, so each maps to an empty list.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        listOf(StatsDao::class.java, ProgressDao::class.java, GameLevelScoreLoader::class.java, LevelDao::class.java,
            ProgressDao2::class.java, SettingsDao::class.java).associateWith { emptyList() }

    /**
     * No auto-migrations are declared, so both this set and the list below are empty.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = emptySet()

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = emptyList()

    override fun statsDao() = _statsDao

    override fun progressDao() = _progressDao

    override fun gameLevelScoreLoader() = _gameLevelScoreLoader

    override fun levelDao() = _levelDao

    override fun progressDao2() = _progressDao2

    override fun settingsDao() = _settingsDao

    companion object {
        const val IDENTITY_HASH = "6f1d2c0a9b3e4f5a8c7d6e5f4a3b2c1d"

        /**
         * The drop, clear and tracker code all use this list, so it must name the same tables that
         * CREATE_TABLES creates.
         */
        val TABLES = arrayOf("games", "game_level_scores", "game_levels", "test_progress", "test_results", "users")

        val CREATE_TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `games` (`game_id` TEXT NOT NULL, `is_tutorial_shown` INTEGER NOT NULL, `max_completed_level` INTEGER NOT NULL, `highest_score` INTEGER NOT NULL, `is_tooltip_shown` INTEGER NOT NULL, PRIMARY KEY(`game_id`))",
            "CREATE TABLE IF NOT EXISTS `game_level_scores` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` TEXT NOT NULL, `level` INTEGER NOT NULL, `score` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `game_levels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` TEXT NOT NULL, `index` INTEGER NOT NULL, `model` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `test_progress` (`product_id` TEXT NOT NULL, `last_question` INTEGER NOT NULL, `correct_answers` INTEGER NOT NULL, `time` INTEGER NOT NULL, `answers` TEXT NOT NULL, PRIMARY KEY(`product_id`))",
            "CREATE TABLE IF NOT EXISTS `test_results` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `test_id` TEXT NOT NULL, `score` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `users` (`uid` TEXT NOT NULL, `name` TEXT, `avatar` INTEGER NOT NULL, `world_rank` INTEGER NOT NULL, PRIMARY KEY(`uid`))",
        )
    }
}
