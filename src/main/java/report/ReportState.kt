package report

import status.ResultStatus

/**
 * A finished level as the result page (GameScreensKt.drawResultScreen) shows it: correct answers of
 * all, moves used of the moves allowed, how the level ended, its score, whether the level is
 * completed and whether the page is still loading.
 */
data class ReportState(
    val correct: Int,
    val total: Int,
    val usedMoves: Int,
    val totalMoves: Int,
    val status: ResultStatus,
    val result: Int,
    val isCompleted: Boolean,
    val isLoading: Boolean,
)

/** What the result page sends. */
sealed interface ReportEvent {
    data object Close : ReportEvent
    data object Back : ReportEvent
    data object OpenScore : ReportEvent
    data object OpenMoves : ReportEvent
    /** Next level after a completed level, play again otherwise. */
    data object Continue : ReportEvent
    data class Lifecycle(val event: androidx.lifecycle.Lifecycle.Event) : ReportEvent
}
