/*
 * Holds today's challenge state: the user's goals, a challenge of several game ids with per-game
 * finished flags, and a separate single game of the day. loadTodayGames fetches goals, then builds
 * or loads the challenge, then picks the game of the day. Any error in those steps is only logged.
 * The challenge is kept in memory once set, so refreshDailyChallenge does nothing while it is
 * non-null. reloadDailyChallenge clears it first, and markGameFinished edits the in-memory copy
 * and writes it back through repository.
 */
package app.sync

import app.debuglog.DebugLogUploader
import app.remoteconfig.RemoteConfigRepository
import app.settings.AppPreferences
import com.norririx.selbevex.config.model.DailyGames
import com.norririx.selbevex.data.model.FirebaseDailyChallenge
import com.norririx.selbevex.data.model.Goal
import logging.LoggerHolder
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class DailyChallengeRepository2(
    val repository: DailyChallengeRepository,
    private val userRepository: UserSyncRepository,
    private val storage: AppPreferences,
    private val remoteConfig: RemoteConfigRepository
) {
    // State
    var goals: List<Goal> = emptyList()
        private set
    var dailyChallenge: FirebaseDailyChallenge? = null
        private set

    var todayGameId: String = ""

    // Product ID
    var productId: String = ""
        private set

    // -------------------------------------------------------------------------
    // Data loading
    // -------------------------------------------------------------------------

    /** Группировать завершённые за период challenge-и по локальному дню. */
    suspend fun groupChallengesByDay(start: Long, end: Long): Map<Long, List<FirebaseDailyChallenge>> =
        repository.getChallengesBetween(start, end)
            .filter { it.dayFinished }
            .groupBy { Instant.ofEpochMilli(it.date).atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() }
            .mapKeys { (ts, _) ->
                Instant.ofEpochMilli(ts).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay()
            }

    /** Fetch user goals and load today's game */
    suspend fun loadTodayGames() {
        try {
            // When fetchUser returns null, goals becomes an empty list instead of keeping the
            // previous value.
            goals = userRepository.fetchUser()?.goals ?: emptyList()
            LoggerHolder.log("FetchData -> ${goals.toString()}")
            refreshDailyChallenge()
                  pickTodayGame()

        } catch (e: Throwable) {
            // Whatever ran before the throw stays applied, e.g. goals stay updated if building the
            // challenge throws.
            DebugLogUploader.log("loadTodayGames error: ${e.message}")
        }
    }

    /** Pick an actual game id for today based on the UTC date and stored game of the day. */
    suspend fun pickTodayGame() {
        val (storedDayMillis, storedGameId) = storage.getGameOfTheDayInfo()

        // Both days are taken in UTC, so a game saved at 23:30 UTC is replaced after 00:00 UTC
        // whatever the device's zone.
        val storedDay = Instant.ofEpochMilli(storedDayMillis)
            .atZone(ZoneOffset.UTC).toLocalDate()
        val today = java.time.LocalDate.now(ZoneOffset.UTC)

        if (storedDay.isEqual(today)) {
            todayGameId = storedGameId
        } else {
            // Takes one random visible, not-coming-soon game per category and shuffles them, so
            // the first entry is a random game from a random category. random() throws if a
            // category has no such game.
            val allGames = remoteConfig.getGameCategories().map { cat ->
                cat.games.filter { !it.comingSoon && it.show }.random()
            }.shuffled()
            // first() throws when there are no categories.
            val gameToShow = allGames.take(1).first()
            todayGameId = gameToShow.id
            storage.saveTodayGame(id = gameToShow.id)
        }
    }

    suspend fun refreshDailyChallenge() {
        if (dailyChallenge != null) {
            return
        }
        val allCategories = remoteConfig.getGameCategories()

        //Настройка избранных дней и игр
        val wrapperData = remoteConfig.remoteConfig.getString("daily_games")
        val dailyGames = DailyGames.fromJson(wrapperData)
        val storedDayMillis = storage.getStoredTimeMillis()
        // Whole days between now and the stored time, truncated, e.g. 50 hours gives 2, which
        // indexes the configured days list.
        val daysSinceFirstLaunch =
            abs(TimeUnit.MILLISECONDS.toDays(abs(System.currentTimeMillis() - storedDayMillis)).toInt())
        // A challenge the repository already holds for today is used as is, and nothing new is
        // built or saved.
        dailyChallenge = repository.getTodayChallenge()
        if (dailyChallenge != null) {
            return
        }
        // With 5 configured days, indexes 0 to 4 use that day's fixed games. From day 5 on, one
        // random game per category is shuffled and at most three are kept, fewer if there are
        // fewer categories.
        val gamesIdsToday = if (daysSinceFirstLaunch < dailyGames.days.size) {
            dailyGames.days[daysSinceFirstLaunch].games.map { it.id }
        } else {
            allCategories.map { cat ->
                cat.games.filter { !it.comingSoon && it.show }.random().id
            }.shuffled().take(3)
        }
        LoggerHolder.log(gamesIdsToday.toString())
        // Each game's position is its index in the chosen order, and all start unfinished.
        val challenge = FirebaseDailyChallenge(
            date = System.currentTimeMillis(),
            dayFinished = false,
            games = gamesIdsToday.mapIndexed { index, id ->
                FirebaseDailyChallenge.Game(id, index, false)
            }
        )
        dailyChallenge = challenge
        repository.saveTodayChallenge(challenge)
    }

    /** Force recreate today's challenge. */
    suspend fun reloadDailyChallenge() {
        LoggerHolder.log("reloadDailyChallenge")
        // refreshDailyChallenge still takes a challenge the repository holds for today. A new one
        // is built only when none is stored.
        dailyChallenge = null
        refreshDailyChallenge()
    }

    fun setProductId(productId: String) {
        this.productId = productId
    }

    /** Отметить игру завершённой и сохранить. */
    suspend fun markGameFinished(gameId: String) {
        // Does nothing when no challenge is loaded. Unknown ids change no game, but dayFinished is
        // still recomputed: it becomes true once every game is finished, e.g. marking c after a
        // and b.
        val updated = dailyChallenge?.copy(
            games = dailyChallenge!!.games.map { if (it.id == gameId) it.copy(finished = true) else it }
        )?.let { ch ->
            ch.copy(dayFinished = ch.games.all { it.finished })
        }
        dailyChallenge = updated
        updated?.let { repository.saveTodayChallenge(it) }
        LoggerHolder.log(dailyChallenge.toString())
    }
}
