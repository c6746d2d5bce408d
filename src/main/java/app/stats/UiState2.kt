/*
 * Immutable state for a level result and statistics screen: accuracy, a comparison percent, past
 * level scores, flags, an optional rate status and game name, column data and the score.
 */
package app.stats

import androidx.annotation.StringRes
import rating.RateStatus

data class UiState2(
    val accuracy: Int,
    val comparePercent: Float,
    val levelScores: List<Long>,
    val isHighestScore: Boolean,
    val canPlayNextLevel: Boolean = false,
    val showDifficultyInfo: Boolean = false,
    val rateStatus: RateStatus? = null,
    @StringRes val gameName: Int? = null,
    val isTodayFlow: Boolean,
    val columnInfoList: List<ColumnInfo>,
    /** The score of the level just played. */
    val score: Long = 0L,
) {
    /**
     * Six-value constructor that fixes showDifficultyInfo to false and rateStatus and gameName to
     * null, and leaves score at its 0L default; columnInfoList must be an ArrayList here.
     */
    constructor(
        accuracy: Int,
        comparePercent: Float,
        levelScores: List<Long>,
        canPlayNextLevel: Boolean,
        isTodayFlow: Boolean,
        columnInfoList: ArrayList<ColumnInfo>
    ) : this(
        accuracy = accuracy,
        comparePercent = comparePercent,
        levelScores = levelScores,
        isHighestScore = false,  // Default value
        canPlayNextLevel = canPlayNextLevel,
        showDifficultyInfo = false,
        rateStatus = null,
        gameName = null,
        isTodayFlow = isTodayFlow,
        columnInfoList = columnInfoList
    )
}
