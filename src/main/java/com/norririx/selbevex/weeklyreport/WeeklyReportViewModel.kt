/*
 * Builds the weekly report. The title for the current week's date range is set synchronously in
 * init. Then, on the IO dispatcher, the daily challenge progress loads first, followed by per-game
 * score counts, icons and completed categories. Both loads take the same week range from WeekDays
 * and each writes its own fields of one WeeklyReportState through update, so the later load keeps
 * the fields set by the earlier one.
 */
package com.norririx.selbevex.weeklyreport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.WeekDays
import app.games.GameCatalog
import com.norririx.selbevex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import locale.getSupportedLocale
import app.remoteconfig.RemoteConfigRepository
import report.CategoryProgress
import report.ReportDuration
import report.WeeklyReportState
import app.sync.DailyChallengeRepository2
import app.sync.GameRepository

class WeeklyReportViewModel(
    private val firebaseGameRepository: GameRepository,
    private val dailyRepository: DailyChallengeRepository2,
    private val reportHelper: WeekDays,
    private val remoteConfig: RemoteConfigRepository,
) : ViewModel() {
    private val mutableState = MutableStateFlow(
        WeeklyReportState(
            title = "",
            totalProgress = ReportDuration(),
            weekProgress = ReportDuration(),
            weekDays = emptyList(),
            completedCategories = emptySet(),
            dailyScores = emptyMap(),
            gameInfo = emptyMap(),
        )
    )

    val uiState = mutableState.asStateFlow()

    init {
        val start = reportHelper.startOfWeek()
        val end = start.plusDays(6)
        val locale = getSupportedLocale()

        // Both ends share a month, so the month name appears once. With an English locale, a week
        // of 3–9 March gives "3 – 9 March", while 28 February to 6 March gives "28 February – 6
        // March".
        val title = if (start.month == end.month) {
            "${start.format(java.time.format.DateTimeFormatter.ofPattern("d", locale))} – ${end.format(java.time.format.DateTimeFormatter.ofPattern("d MMMM", locale))}"
        } else {
            val formatter = java.time.format.DateTimeFormatter.ofPattern("d MMMM", locale)
            "${start.format(formatter)} – ${end.format(formatter)}"
        }

        // Set title immediately (synchronous)
        mutableState.update { it.copy(title = title) }

        // Load data asynchronously
        viewModelScope.launch(Dispatchers.IO) {
            // Load weekly progress data
            loadDailyProgress()

            // Load weekly report data
            loadWeeklyReport()
        }
    }

    private suspend fun loadDailyProgress() {
        val (start, end) = reportHelper.weekRangeMillis()
        val map = dailyRepository.groupChallengesByDay(start, end)
        val days = reportHelper.buildWeekDays(map)

        mutableState.update {
            it.copy(
                weekProgress = ReportDuration(map.keys.size.toLong(), 7L),
                weekDays = days,
            )
        }
    }

    private suspend fun loadWeeklyReport() {
        // Total possible points across all games
        val totalPossible = GameCatalog.games.sumOf { it.levelsCount.toLong() }
        val (start, end) = reportHelper.weekRangeMillis()

        // Get weekly scores
        val weeklyScores =
            firebaseGameRepository.getScoresBetween(start, end)
        val totalGot = weeklyScores.sumOf { it.level.toLong() }

        // Prepare data
        val dailyScores = mutableMapOf<String, Long>()
        val gameInfo = mutableMapOf<String, CategoryProgress>()

        GameCatalog.games.forEach { game ->
            val score = firebaseGameRepository.countCompletedScoresForProduct(game.id, start, end)
            dailyScores[game.id] = score.toLong()

            val staticGame = GameCatalog.find(game.id)
            // When the catalog lookup returns null, the icon falls back to R.drawable.calculation.
            val bgRes = staticGame?.iconRes ?: R.drawable.calculation

            gameInfo[game.id] = CategoryProgress(
                roundIcon = remoteConfig
                    .getGameCategories()
                    .flatMap { it.games }
                    .firstOrNull { it.id == game.id }?.cover?.roundIcon,
                bgRes = bgRes
            )
        }

        mutableState.update {
            it.copy(
                totalProgress = ReportDuration(totalGot, totalPossible),
                completedCategories = weeklyScores.filter { score -> score.completed }
                    .map { score -> score.productId }
                    .let { completedIds ->
                        // Categories of catalog games completed at least once this week
                        GameCatalog.games.filter { game -> game.id in completedIds }
                            // Games of one category give one entry, ordered by first catalog match.
                            .mapTo(LinkedHashSet()) { game -> game.category }
                    },
                dailyScores = dailyScores,
                gameInfo = gameInfo,
            )
        }
    }
}
