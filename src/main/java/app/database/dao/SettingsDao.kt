/*
 * Reads one saved test progress by product id. The comma-separated `answers` text is turned into a
 * list of numbers.
 */
package app.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import app.game.TestProgress
import com.norririx.selbevex.database.AppDatabase_Impl

class SettingsDao(val __db: AppDatabase_Impl){init{CellPool(__db,3)
       ConfigStore(__db)
}

    /** Answers are stored as one comma-separated text. */
    suspend fun getTestProgress(productId: String): TestProgress? {
        val _statement = RoomSQLiteQuery.acquire("SELECT `product_id`,`last_question`,`correct_answers`,`time`,`answers` FROM `test_progress` WHERE `product_id` = ?", 1)
        _statement.bindString(1, productId)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal()) {
            val _cursor = query(__db, _statement, false, null)
            try {
                // Each piece is trimmed and every piece that is not an integer is dropped. So "1,
                // 2,x,3" gives [1, 2, 3], and an empty text gives an empty list.
                if (_cursor.moveToFirst()) TestProgress(_cursor.getString(0), _cursor.getInt(1), _cursor.getInt(2),
                    _cursor.getInt(3), _cursor.getString(4).split(",").mapNotNull { it.trim().toIntOrNull() }) else null
            } finally {
                _cursor.close()
                _statement.release()
            }
        }
    }
}
