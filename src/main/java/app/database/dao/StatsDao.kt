/*
 * Queries the `users` table for the row whose uid is LOCAL_ID. It can report only whether that row
 * exists, or load it as a User. Both queries bind the same constant, so they always look at the
 * same row.
 */
package app.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import app.game.User
import com.norririx.selbevex.database.AppDatabase_Impl

class StatsDao(val __db: AppDatabase_Impl) {

    init {
        CellPool(__db, 5)
    }

    /** Whether the user kept on this device before sign-in (uid "local") is stored. */
    suspend fun countUserByLocalId(): Boolean {
        val _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `users` WHERE `uid` = ?", 1)
        _statement.bindString(1, LOCAL_ID)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal()) {
            val _cursor = query(__db, _statement, false, null)
            try {
                // COUNT(*) always returns one row, so this is true only when the count is above
                // zero.
                _cursor.moveToFirst() && _cursor.getInt(0) > 0
            } finally {
                _cursor.close()
                _statement.release()
            }
        }
    }

    suspend fun getLocalUser(): User? {
        val _statement = RoomSQLiteQuery.acquire("SELECT `uid`,`name`,`avatar`,`world_rank` FROM `users` WHERE `uid` = ?", 1)
        _statement.bindString(1, LOCAL_ID)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal()) {
            val _cursor = query(__db, _statement, false, null)
            try {
                // Only the name column is checked for SQL NULL, and such a value becomes a Kotlin
                // null. The other columns are read as non-null values.
                if (_cursor.moveToFirst()) User(_cursor.getString(0), if (_cursor.isNull(1)) null else _cursor.getString(1),
                    _cursor.getInt(2), _cursor.getInt(3)) else null
            } finally {
                _cursor.close()
                _statement.release()
            }
        }
    }

    companion object {
        /**
         * This uid is bound by both queries in this class.
         */
        const val LOCAL_ID = "local"
    }
}
