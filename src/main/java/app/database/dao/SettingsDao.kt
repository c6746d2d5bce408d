package app.database.dao

import com.norririx.selbevex.database.AppDatabase_Impl

/**
 * Passes index 3 to CellPool and also constructs ConfigStore.
 */
class SettingsDao(val __db: AppDatabase_Impl){init{CellPool(__db,3)
       ConfigStore(__db)
}

}
