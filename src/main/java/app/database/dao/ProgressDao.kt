package app.database.dao

import com.norririx.selbevex.database.AppDatabase_Impl

/**
 * Passes index 2 to CellPool: the level scores, which GameLevelScoreLoader reads.
 */
class ProgressDao(val __db: AppDatabase_Impl) {
    init {
        CellPool(__db, 2)
    }
}
