package app.stats

import androidx.annotation.StringRes
import app.rating.RateStatus

data class UiState2(
    val accuracy: Int,
    val comparePercent: Float,
    val levelScores: List<UiLevelScore>,
    val isHighestScore: Boolean,
    val canPlayNextLevel: Boolean,
    val showDifficultyInfo: Boolean,
    val rateStatus: RateStatus?,
    @StringRes val gameName: Int?,
    val isTodayFlow: Boolean,
    val columnInfoList: List<ColumnInfo>,
) {
    /**
     * Shorter form for callers without rating or difficulty data. showDifficultyInfo is false, and
     * rateStatus and gameName are null. The ArrayList is stored as the List property.
     */
    constructor(
        accuracy: Int,
        comparePercent: Float,
        levelScores: List<UiLevelScore>,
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
