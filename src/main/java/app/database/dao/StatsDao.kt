package app.database.dao

import com.norririx.selbevex.database.AppDatabase_Impl

class StatsDao(val __db: AppDatabase_Impl) {

    init {
        // Passes index 5 to CellPool, distinct from the other DAOs.
        CellPool(__db, 5)
    }

}
