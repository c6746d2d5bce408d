/*
 * Reads a game and its level scores from the database. getGameFullInfo reads one `games` row
 * inside a transaction. It then puts that game's id into an ArrayMap with an empty list and passes
 * the map to loadLevelScores. That method fills each list in place from `game_level_scores`, so
 * the map's keys choose which games are queried and its values receive the rows.
 */
package app.database.dao

import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import com.norririx.selbevex.database.AppDatabase_Impl
import app.game.GameFullInfo
import app.game.GameInfo
import app.game.GameLevelScore

class GameLevelScoreLoader(val __db: AppDatabase_Impl) {
    init {
        CellPool(__db,0)
    }

    /**
     * Adds every score row whose `game_id` is a key of the map to that key's list, and changes
     * nothing else in the map. An empty map returns at once without building a query.
     */
    fun loadLevelScores(_map:ArrayMap<String, ArrayList<GameLevelScore>>){val __keySet=_map.keys
        if(__keySet.isEmpty()){return
        }
        // Split large key sets into batches of 999 and fetch each batch recursively.
        if(_map.size>999){val _tmpFunction={ _batchMap:ArrayMap<String, ArrayList<GameLevelScore>> -> loadLevelScores(_batchMap) }
            val __dataSet=ArrayMap<String, ArrayList<GameLevelScore>>(999)
            val __mapSize:Int=_map.size
            var __batch=0
            var __curSize=0
            // Copies entries into __dataSet in map order and runs one query each time 999 have
            // gathered. For example, 2500 keys give calls of 999, 999 and then 502 from the
            // leftover check. Each batch has at most 999 keys, so the recursive call takes the
            // single-query path below.
            while(__batch<__mapSize){__dataSet.put(_map.keyAt(__batch),_map.valueAt(__batch))
                __curSize++
                if(__curSize==999){_tmpFunction.invoke(__dataSet)
                    // __dataSet is cleared and reused as the same object, so each batch must be
                    // fully handled before the next one starts filling it.
                    __dataSet.clear()
                    __curSize=0
                }
                ++__batch
            }
            if(__curSize>0){_tmpFunction.invoke(__dataSet)
            }
            return}
        val _stringBuilder=StringBuilder("SELECT `id`,`game_id`,`level`,`score`,`timestamp`,`is_completed` FROM `game_level_scores` WHERE `game_id` IN (")
        var _inputSize=__keySet.size
        // Writes one placeholder per key, with commas only between them, so 3 keys give "IN
        // (?,?,?)".
        for(_placeholder in 0 until _inputSize){_stringBuilder.append("?")
            if(_placeholder<_inputSize-1){_stringBuilder.append(",")
            }
        }
        _stringBuilder.append(")")
        val _sql=_stringBuilder.toString()
        var __statement=RoomSQLiteQuery.acquire(_sql,_inputSize)
        var _argCount=1
        // Bind positions start at 1, and keys are bound in key-set order to match the
        // placeholders.
        for(_item in __keySet){__statement.bindString(_argCount, _item)
            _argCount++
        }
        val _resultBase=query(__db,__statement,false,null)
        try{val _columnIndexOfGameId=getColumnIndex(_resultBase,"game_id")
            // Without a game_id column no row can be matched to a list, so every list stays
            // unchanged; the finally block still closes the cursor.
            if(_columnIndexOfGameId==-1){return}
            while(_resultBase.moveToNext()){var _key=_resultBase.getString(_columnIndexOfGameId)
                val _tmpRelation:ArrayList<GameLevelScore>?=_map.get(_key)
                // Columns are read by position, so indexes 0 to 5 must follow the column order of
                // the SELECT above.
                if(_tmpRelation!=null){val _item_1=GameLevelScore(id=_resultBase.getLong(0),gameId=_resultBase.getString(1),level=_resultBase.getInt(2),score=_resultBase.getLong(3),timestamp=_resultBase.getLong(4),isCompleted=_resultBase.getInt(5)!=0)
                    _tmpRelation.add(_item_1)}}
        }finally{_resultBase.close()
        }}

    /** One game's summary with all its level scores, read in one transaction. */
    suspend fun getGameFullInfo(gameId: String): GameFullInfo? {
        val _statement = RoomSQLiteQuery.acquire("SELECT `game_id`,`is_tutorial_shown`,`max_completed_level`,`highest_score`,`is_tooltip_shown` FROM `games` WHERE `game_id` = ?", 1)
        _statement.bindString(1, gameId)
        return CoroutinesRoom.execute(__db, true, createCancellationSignal()) {
            // The game row and its scores are read in one transaction, so both reads see the same
            // data. setTransactionSuccessful is reached whether or not a game was found, but an
            // exception skips it.
            __db.beginTransaction()
            try {
                val _cursor = query(__db, _statement, true, null)
                try {
                    val _scores = ArrayMap<String, ArrayList<GameLevelScore>>()
                    val _result = if (_cursor.moveToFirst()) {
                        val _game = GameInfo(_cursor.getString(0), _cursor.getInt(1) != 0, _cursor.getInt(2),
                            _cursor.getLong(3), _cursor.getInt(4) != 0)
                        _scores.put(_game.gameId, ArrayList())
                        loadLevelScores(_scores)
                        GameFullInfo(_game, _scores.get(_game.gameId)!!)
                    } else null
                    __db.setTransactionSuccessful()
                    _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            } finally {
                __db.endTransaction()
            }
        }
    }
}
