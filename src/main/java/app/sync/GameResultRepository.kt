package app.sync

import app.database.dao.ProgressDao2
import app.database.dao.SettingsDao

/**
 * Репозиторий результатов игры
 */
class GameResultRepository(
    private val resultDao: ProgressDao2,
    private val progressDao: SettingsDao
) {


}
