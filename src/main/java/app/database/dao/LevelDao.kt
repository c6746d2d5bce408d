/*
 * Looks up one level of a game by game id and position. It returns null when no row matches.
 */
package app.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import app.game.GameLevel
import com.norririx.selbevex.database.AppDatabase_Impl

class LevelDao(val __db: AppDatabase_Impl){init{CellPool(__db,1)
}

    suspend fun getGameLevel(gameId: String, index: Int): GameLevel? {
        val _statement = RoomSQLiteQuery.acquire("SELECT `id`,`game_id`,`index`,`model` FROM `game_levels` WHERE `game_id` = ? AND `index` = ?", 2)
        _statement.bindString(1, gameId)
        _statement.bindLong(2, index.toLong())
        return CoroutinesRoom.execute(__db, false, createCancellationSignal()) {
            val _cursor = query(__db, _statement, false, null)
            try {
                // Columns are read by position in SELECT order, and only the first matching row is
                // used.
                if (_cursor.moveToFirst()) GameLevel(_cursor.getLong(0), _cursor.getString(1), _cursor.getInt(2),
                    _cursor.getString(3)) else null
            } finally {
                _cursor.close()
                _statement.release()
            }
        }
    }
}
