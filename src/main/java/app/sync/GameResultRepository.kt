/*
 * Reads test progress and test results for a test id straight from two DAOs, without caching or
 * transformation. Progress may be null.
 */
package app.sync

import app.database.dao.ProgressDao2
import app.database.dao.SettingsDao
import app.game.TestProgress
import app.game.TestResult

/**
 * Репозиторий результатов игры
 */
class GameResultRepository(
    private val resultDao: ProgressDao2,
    private val progressDao: SettingsDao
) {
    suspend fun getTestProgress(testId: String): TestProgress? = progressDao.getTestProgress(testId)

    suspend fun getTestResults(testId: String): List<TestResult> = resultDao.getTestResults(testId)
}
