/*
 * Reads the results stored for one test and returns them sorted by timestamp in ascending order.
 * An unknown test id gives an empty list, not null.
 */
package app.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import app.game.TestResult
import com.norririx.selbevex.database.AppDatabase_Impl

class ProgressDao2(val __db: AppDatabase_Impl){init{CellPool(__db,4)
}

    /** The results of one test, oldest first. */
    suspend fun getTestResults(testId: String): List<TestResult> {
        val _statement = RoomSQLiteQuery.acquire("SELECT `id`,`test_id`,`score`,`timestamp` FROM `test_results` WHERE `test_id` = ? ORDER BY `timestamp`", 1)
        _statement.bindString(1, testId)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal()) {
            val _cursor = query(__db, _statement, false, null)
            try {
                // The list starts with a capacity equal to the cursor's row count, and it stays
                // empty when no row matches.
                val _result = ArrayList<TestResult>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(TestResult(_cursor.getLong(0), _cursor.getString(1), _cursor.getLong(2), _cursor.getLong(3)))
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        }
    }
}
