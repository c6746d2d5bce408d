package app.database.dao

import com.norririx.selbevex.database.AppDatabase_Impl

/**
 * Passes index 4 to CellPool, distinct from the other DAOs.
 */
class ProgressDao2(val __db: AppDatabase_Impl){init{CellPool(__db,4)
}

}
