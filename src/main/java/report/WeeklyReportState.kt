package report

import app.games.CacheStrategy
import model.WeekDay

/**
 * The weekly report: days trained out of seven, levels played against the catalogue's total,
 * the week strip, the categories completed and each game's completed plays.
 */
data class WeeklyReportState(
    val title: String,
    val totalProgress: ReportDuration,
    val weekProgress: ReportDuration,
    val weekDays: List<WeekDay>,
    val completedCategories: Set<CacheStrategy>,
    val dailyScores: Map<String, Long>,
    val gameInfo: Map<String, CategoryProgress>,
)

/** A part out of a whole, such as 3 of 7 days. */
data class ReportDuration(val done: Long = 0L, val total: Long = 0L)

/** How a game shows in the report chart: its remote round icon, else the local picture. */
data class CategoryProgress(val roundIcon: String?, val bgRes: Int)
