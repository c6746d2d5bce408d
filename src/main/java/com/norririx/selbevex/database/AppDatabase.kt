package com.norririx.selbevex.database

import androidx.room.RoomDatabase
import app.database.dao.GameLevelScoreLoader
import app.database.dao.LevelDao
import app.database.dao.ProgressDao
import app.database.dao.ProgressDao2
import app.database.dao.SettingsDao
import app.database.dao.StatsDao

/**
 * The local database "selbevex_db": the progress kept on the device before it moved to the cloud.
 * Room finds its implementation, AppDatabase_Impl, by name.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun statsDao(): StatsDao

    abstract fun progressDao(): ProgressDao

    abstract fun gameLevelScoreLoader(): GameLevelScoreLoader

    abstract fun levelDao(): LevelDao

    abstract fun progressDao2(): ProgressDao2

    abstract fun settingsDao(): SettingsDao
}
