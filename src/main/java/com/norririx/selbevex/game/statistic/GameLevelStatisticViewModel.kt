/*
 * Builds the end-of-level statistics screen from navigation arguments in SavedStateHandle. The
 * constructor chooses a moves-based chart when totalMoves is positive and a correct/incorrect
 * chart otherwise. Each chart becomes a list of ColumnInfo bars scaled against the largest value,
 * together with an accuracy figure and a randomised comparison percentage. Then the constructor
 * launches loadStatistics with this view model on the Default dispatcher. continueGame and
 * setSoundEnabled respond to later user actions, sending navigation events or updating state and
 * launching delayedRefresh.
 */
package com.norririx.selbevex.game.statistic

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norririx.selbevex.R
import com.norririx.selbevex.data.model.GamePlacement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import random.RandomIndex
import app.sync.FeedbackRepository
import app.sync.GameRepository
import app.sync.PlacementStore
import app.game.ui.delayedRefresh
import app.game.ui.loadStatistics
import app.stats.ColumnInfo
import app.stats.GameLevelStatisticEvent
import levelstatistic.StatisticCloseAction
import levelstatistic.StatisticDetailsAction
import levelstatistic.StatisticNextLevelAction
import levelstatistic.StatisticShareAction
import stats.UiEvent
import app.stats.UiState2 as UiState
import kotlin.math.max

class GameLevelStatisticViewModel(
    internal val gameRepository: GameRepository,
    internal val feedbackRepository: FeedbackRepository,
    savedStateHandle: SavedStateHandle,
    private val sessionRepository: PlacementStore
) : ViewModel() {

    internal val uiState: MutableStateFlow<UiState>
    val uiStateFlow: StateFlow<UiState>

    internal val events = Channel<UiEvent>()
    val eventFlow = events.receiveAsFlow()

    /**
     * Both productId and name must be present in the saved state; the !! throws when either is
     * missing.
     */
    internal val productId = savedStateHandle.get<String>("productId")!!
    internal val nameResId = savedStateHandle.get<Int>("name")!!

    /**
     * Absent counters default to 0, and the defaults decide the branch below: a 0 for totalMoves
     * selects the correct/incorrect chart.
     */
    private val totalMoves = savedStateHandle.get<Int>("totalMoves") ?: 0
    private val usedMoves = savedStateHandle.get<Int>("usedMoves") ?: 0
    private val correct = savedStateHandle.get<Int>("correct") ?: 0
    private val incorrect = savedStateHandle.get<Int>("incorrect") ?: 0
    internal val isCompleted = savedStateHandle.get<Boolean>("isCompleted") ?: false

    init {

        val list = mutableListOf<ColumnInfo>()
        Logger.info("totalMoves: $totalMoves, usedMoves: $usedMoves, correct: $correct, incorrect: $incorrect")

        val state: UiState
        if (totalMoves > 0) {
            // Bars are scaled against the larger of the two move counts, so the tallest bar has
            // percent 1.
            val maxMoves = max(totalMoves, usedMoves)
            val difference = totalMoves - usedMoves

            // Accuracy drops only when more moves were used than allowed: total 20 and used 25
            // give 100 * 20 / 25 = 80 (integer division). Used 15 gives 100.
            val efficiencyPercentage = if (usedMoves > totalMoves) {
                100 * totalMoves / usedMoves
            } else {
                100
            }

            list.add(
                ColumnInfo(
                    value = totalMoves,
                    percent = totalMoves.toFloat() / maxMoves,
                    titleRes = R.string.title_total,
                    colors = listOf(Color.White, Color(0xFF999999))
                )
            )

            list.add(
                ColumnInfo(
                    value = usedMoves,
                    percent = usedMoves.toFloat() / maxMoves,
                    titleRes = R.string.title_moves,
                    colors = listOf(Color(0xFF54A4FF), Color(0xFF326299))
                )
            )

            // A non-negative difference is shown as moves left. Total 20 and used 15 give a bar of
            // 5 with percent 5 / 20 = 0.25.
            if (difference >= 0) {
                list.add(
                    ColumnInfo(
                        value = difference,
                        percent = difference.toFloat() / maxMoves,
                        titleRes = R.string.title_left,
                        colors = listOf(Color(0xFF54FF70), Color(0xFF0C701C))
                    )
                )
            } else {
                // The overrun is shown as a positive lack. Total 20 and used 25 give value 5 and
                // percent 5 / 25 = 0.2.
                list.add(
                    ColumnInfo(
                        value = kotlin.math.abs(difference),
                        percent = kotlin.math.abs(difference).toFloat() / maxMoves,
                        titleRes = R.string.title_lack,
                        colors = listOf(Color(0xFFFF5959), Color(0xFFAD2C2C))
                    )
                )
            }

            state = UiState(
                accuracy = efficiencyPercentage,
                comparePercent = randomPercentage(difference),
                levelScores = listOf(0L),
                isHighestScore = isCompleted,
                canPlayNextLevel = isCompleted,
                isTodayFlow = sessionRepository.gamePlacement.isToday(),
                columnInfoList = list
            )
        } else {
            // Both bars are scaled against the larger of the correct and incorrect counts.
            val maxValue = max(correct, incorrect)

            list.add(
                ColumnInfo(
                    value = correct,
                    percent = correct.toFloat() / maxValue,
                    titleRes = R.string.title_correct,
                    colors = listOf(Color(0xFF54FF70), Color(0xFF0C701C))
                )
            )

            list.add(
                ColumnInfo(
                    value = incorrect,
                    percent = incorrect.toFloat() / maxValue,
                    titleRes = R.string.title_incorrect,
                    colors = listOf(Color(0xFFFF5959), Color(0xFFAD2C2C))
                )
            )

            val comparePercent = randomPercentage(incorrect)
            val isToday = sessionRepository.gamePlacement.isToday()
            // The sum is computed in floating point before truncation: 7 correct and 3 incorrect
            // give 70.
            val efficiencyPercentage = (correct.toFloat() / (correct + incorrect) * 100).toInt()

            state = UiState(
                accuracy = efficiencyPercentage,
                comparePercent = comparePercent,
                levelScores = listOf(0L),
                isHighestScore = isCompleted,
                canPlayNextLevel = isCompleted,
                isTodayFlow = isToday,
                columnInfoList = list
            )
        }

        uiState = MutableStateFlow(state)
        uiStateFlow = uiState.asStateFlow()

        // The launch comes after uiState and uiStateFlow are assigned, so code that receives this
        // view model finds the state already built.
        viewModelScope.launch(Dispatchers.Default) {
            loadStatistics(this@GameLevelStatisticViewModel)
        }
    }

    companion object {
        /**
         * Lower inputs give higher ranges: 0 maps to 82–90, 1 or 2 to 60–80, and anything else,
         * negatives included, to 24–55. nextInt excludes its upper bound, and the result is
         * divided by 100, so 85 becomes 0.85.
         */
        fun randomPercentage(value: Int): Float {
            return when (value) {
                0 -> RandomIndex.random.nextInt(82, 91) // 82-90%
                1 -> RandomIndex.random.nextInt(60, 81) // 60-80%
                2 -> RandomIndex.random.nextInt(60, 81) // 60-80%
                else -> RandomIndex.random.nextInt(24, 56) // 24-55%
            }.div(100f)
        }
    }

    fun continueGame() {
        // In the today flow, the placement is reset to Unknown before the high-score continue
        // event is sent; other flows just continue.
        if (uiState.value.isTodayFlow) {
            sessionRepository.setGamePlacement(GamePlacement.Unknown)
            events.trySend(UiEvent.ContinueWithHighScoreEvent)
        } else {
            events.trySend(UiEvent.ContinueEvent)
        }
    }

    fun setSoundEnabled(enabled: Boolean) {
        // The flag is stored in showDifficultyInfo, and then delayedRefresh runs with this view
        // model on the IO dispatcher.
        uiState.update {
            it.copy(
                showDifficultyInfo = enabled
            )
        }

        viewModelScope.launch(Dispatchers.IO) {
            delayedRefresh(this@GameLevelStatisticViewModel)
        }
    }
}
