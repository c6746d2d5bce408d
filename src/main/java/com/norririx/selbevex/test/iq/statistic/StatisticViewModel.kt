/*
 * Builds the result screen's state once, from the "correctAnswers" saved-state argument. The score
 * is four points per answer, the level comes from ResultLevel.fromScore, and a fixed
 * completionPercent is set per level. LoadStatisticState is then launched on IO. setSubmitting
 * writes a FeedbackState into the same state and launches DelayedStatisticUpdate.
 */
package com.norririx.selbevex.test.iq.statistic

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsHub
import result.ResultLevel
import result.ResultUiState
import app.screens2.LoadStatisticState
import app.screens2.DelayedStatisticUpdate
import app.sync.FeedbackRepository
import result.FeedbackState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StatisticViewModel(
    savedStateHandle: SavedStateHandle,
    val feedbackRepository: FeedbackRepository,
    analytic: AnalyticsHub
) : ViewModel() {

    /**
     * Assigned in init because its starting value depends on the saved-state argument; uiStateFlow
     * has to be assigned after it.
     */
    val uiState: MutableStateFlow<ResultUiState>
    val uiStateFlow: StateFlow<ResultUiState>

    val events = Channel<Any>()
    val eventFlow = events.receiveAsFlow()

    init {
        // A missing argument gives 0 correct answers and a score of 0.
        val correctAnswers = savedStateHandle.get<Int>("correctAnswers") ?: 0
        // Each correct answer is worth four points.
        val estimatedIqScore = correctAnswers * 4L
        val level = ResultLevel.fromScore(estimatedIqScore)
        // Stored as fractions between 0 and 1, for example AVERAGE gives 15f / 100 = 0.15.
        val completionPercent = when (level) {
            ResultLevel.EXTREMELY_LOW -> 3f / 100
            ResultLevel.BORDERLINE -> 10f / 100
            ResultLevel.AVERAGE -> 15f / 100
            ResultLevel.SUPERIOR -> 76f / 100
            ResultLevel.VERY_SUPERIOR -> 93f / 100
        }
        uiState = MutableStateFlow(
            ResultUiState(
                estimatedIqScore = estimatedIqScore,
                correctAnswers = correctAnswers,
                level = level,
                completionPercent = completionPercent,
                statisticState = null
            )
        )
        uiStateFlow = uiState.asStateFlow()
        viewModelScope.launch(Dispatchers.IO) {
            LoadStatisticState()
        }
    }

    fun setSubmitting(value: Boolean) {
        // Overwrites any earlier statisticState with a new FeedbackState carrying this flag.
        uiState.update { it.copy(statisticState = FeedbackState(value)) }
        viewModelScope.launch(Dispatchers.IO) {
            DelayedStatisticUpdate()
        }
    }
}
