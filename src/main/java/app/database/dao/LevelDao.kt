package app.database.dao

import com.norririx.selbevex.database.AppDatabase_Impl

/**
 * Passes index 1 to CellPool. The other DAOs use 0, 3, 4 and 5.
 */
class LevelDao(val __db: AppDatabase_Impl){init{CellPool(__db,1)
}

}
