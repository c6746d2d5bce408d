/*
 * Reads game info and levels from DAOs. getGameInfo never returns null: when the DAO has no record
 * for the id, it substitutes a default record with an empty score list.
 */
package app.sync

import app.database.dao.GameLevelScoreLoader
import app.database.dao.LevelDao
import app.database.dao.ProgressDao
import app.game.GameFullInfo
import app.game.GameInfo
import app.game.GameLevel
import app.settings.AppPreferences

/**
 * Репозиторий игровых данных
 * Предоставляет доступ к информации об играх и уровнях
 */
class GameDataRepository(
    storage: AppPreferences,
    scoreDao: ProgressDao,
    private val gameInfoDao: GameLevelScoreLoader,
    private val gameLevelDao: LevelDao
) {

    suspend fun getGameInfo(gameId: String): GameFullInfo {
        return gameInfoDao.getGameFullInfo(gameId)
            ?: run {
                // The default keeps the requested id and fills the other GameInfo fields with
                // false, -1, 0L and false.
                GameFullInfo(
                    game = GameInfo(gameId, false, -1, 0L, false),
                    levelScores = emptyList()
                )
            }
    }

    /**
     * A null from the DAO is passed through unchanged.
     */
    suspend fun getGameLevel(gameId: String, level: Int): GameLevel? = gameLevelDao.getGameLevel(gameId, level)
}
