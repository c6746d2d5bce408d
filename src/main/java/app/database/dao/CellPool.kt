/*
 * Gives Room an INSERT OR REPLACE statement for one of six tables, chosen by kind. bind turns an
 * entity into an ordered value list based on its runtime class and binds the values by position.
 * The entity's class, not kind, decides the values, so an adapter must only receive entities of
 * its own table. Otherwise the values land in the wrong columns or the count does not match.
 */
package app.database.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.game.GameInfo
import app.game.GameLevel
import app.game.GameLevelScore
import app.game.TestProgress
import app.game.TestResult
import app.game.User

/**
 * The insertion adapter of one table of selbevex_db, chosen by kind: 0 games, 1 game_levels,
 * 2 game_level_scores, 3 test_progress, 4 test_results, 5 users. A row with the same key replaces
 * the stored one.
 */
class CellPool(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(database) {
    /**
     * Any kind outside 0 to 4 falls through to the users statement.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `games` (`game_id`,`is_tutorial_shown`,`max_completed_level`,`highest_score`,`is_tooltip_shown`) VALUES (?,?,?,?,?)"
        // nullif(?, 0) stores an id of 0 as NULL. For an integer primary key, SQLite then picks
        // the next rowid instead of replacing row 0.
        1 -> "INSERT OR REPLACE INTO `game_levels` (`id`,`game_id`,`index`,`model`) VALUES (nullif(?, 0),?,?,?)"
        2 -> "INSERT OR REPLACE INTO `game_level_scores` (`id`,`game_id`,`level`,`score`,`timestamp`,`is_completed`) VALUES (nullif(?, 0),?,?,?,?,?)"
        // The product_id key is bound as given, without nullif.
        3 -> "INSERT OR REPLACE INTO `test_progress` (`product_id`,`last_question`,`correct_answers`,`time`,`answers`) VALUES (?,?,?,?,?)"
        4 -> "INSERT OR REPLACE INTO `test_results` (`id`,`test_id`,`score`,`timestamp`) VALUES (nullif(?, 0),?,?,?)"
        else -> "INSERT OR REPLACE INTO `users` (`uid`,`name`,`avatar`,`world_rank`) VALUES (?,?,?,?)"
    }

    /**
     * The values follow the column order of the matching statement. Bind indexes are 1-based,
     * hence i + 1.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        // Any other entity class throws IllegalArgumentException. TestProgress answers are joined
        // into one comma-separated string.
        val values: List<Any?> = when (entity) {
            is GameInfo -> listOf(entity.gameId, entity.isTutorialShown, entity.maxCompletedLevel, entity.highestScore,
                entity.isTooltipShown)
            is GameLevel -> listOf(entity.id, entity.gameId, entity.index, entity.model)
            is GameLevelScore -> listOf(entity.id, entity.gameId, entity.level, entity.score, entity.timestamp,
                entity.isCompleted)
            is TestProgress -> listOf(entity.productId, entity.lastQuestion, entity.correctAnswers, entity.time,
                entity.answers.joinToString(","))
            is TestResult -> listOf(entity.id, entity.testId, entity.score, entity.timestamp)
            is User -> listOf(entity.uid, entity.name, entity.avatar, entity.worldRank)
            else -> throw IllegalArgumentException("Not a row of selbevex_db: $entity")
        }
        // A Boolean binds 1 or 0. Any other non-String value must be a Number, or the cast throws,
        // and a fractional number loses its fraction in toLong.
        values.forEachIndexed { i, value ->
            when (value) {
                // A null value binds SQL NULL at its position.
                null -> statement.bindNull(i + 1)
                is String -> statement.bindString(i + 1, value)
                is Boolean -> statement.bindLong(i + 1, if (value) 1L else 0L)
                else -> statement.bindLong(i + 1, (value as Number).toLong())
            }
        }
    }
}
