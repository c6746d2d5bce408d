package app.database.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Deletes the stored progress of one test (bind its product id at index 1).
 */
class ConfigStore(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM `test_progress` WHERE `product_id` = ?"
}
