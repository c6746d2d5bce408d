/*
 * Room migrations that take selbevex_db from version 1 to 4, one step per object.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.norririx.selbevex.database.AppDatabase_Impl

/**
 * The schema steps of selbevex_db: version 2 stores game levels, 3 the tooltip flag, 4 the user.
 */
object AppMigrations {
    @JvmField
    val FIRST = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Runs the statement at index 2 of AppDatabase_Impl.CREATE_TABLES.
            db.execSQL(AppDatabase_Impl.CREATE_TABLES[2])
        }
    }

    @JvmField
    val SECOND = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // NOT NULL with DEFAULT 0 lets the column be added to a table that already holds rows.
            db.execSQL("ALTER TABLE `games` ADD COLUMN `is_tooltip_shown` INTEGER NOT NULL DEFAULT 0")
        }
    }

    @JvmField
    val THIRD = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Runs the statement at index 5 of the same list.
            db.execSQL(AppDatabase_Impl.CREATE_TABLES[5])
        }
    }
}
