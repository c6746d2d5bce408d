/*
 * Runs a timed puzzle test over FlowRegistry.steps. StartTest resets the counters, shows the first
 * step and starts a countdown. AnswerSelected edits the selection. Event2 scores the current step
 * and then either advances or finishes by preparing results, logging the score and saving a
 * timestamp. Event3 abandons the test unless results are already being prepared. questionIndex,
 * correctCount, uiState and timerJob are shared by the timer callback and onEvent. Loading,
 * purchase checks and saves run on Dispatchers.IO with this view model passed in.
 */
package com.norririx.selbevex.test.iq

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.AnswerSelected
import app.result.CloseRequested
import app.torneza.TorneZaPause as ConfirmClose
import app.result.Event2
import app.result.Event3
import app.result.MigrationContainer
import app.torneza.TorneZaExit as NavigateBack
import app.result.ResumeTest
import app.torneza.StartTest
import app.result.UiState2
import app.result.PreparationPercent
import app.result.PuzzleLayout
import app.torneza.FlowRegistry
import app.torneza.TorneZaLoader
import app.torneza.animateProgress
import app.torneza.TorneZaPurchaseCheck
import app.torneza.saveTestProgress
import app.torneza.saveTestTimestamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.sync.DailyChallengeRepository2
import app.sync.FirebaseTestDataSource as FirebaseTestRepository
import app.sync.PlacementStore
import result.ResultLevel
import timer.countdown
import h2.Analytics as TestAnalytics

class TorneZaViewModel(
    val testRepository: FirebaseTestRepository,
    val dailyRepository: DailyChallengeRepository2,
    val analytic: TestAnalytics,
    val sessionRepository: PlacementStore,
) : ViewModel() {

    /**
     * Placeholder until StartTest, with timeRemain -1 and zero counts. Casting step 0 to
     * PuzzleLayout throws at construction if that step is another type.
     */
    val uiState = MutableStateFlow(
        UiState2(
            timeRemain = -1,
            questionCount = 0,
            questionTotal = 0,
            selectedAnswers = emptyList(),
            question = FlowRegistry.steps[0] as PuzzleLayout
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Kept so that a restart, the end of the test or abandoning it can cancel the running
     * countdown.
     */
    private var timerJob: Job? = null
    /**
     * Carries the ConfirmClose and NavigateBack objects to the screen; delivery via trySend needs
     * an active collector.
     */
    val events = Channel<Any>()
    val eventFlow = events.receiveAsFlow()

    /**
     * Index into FlowRegistry.steps; the UI shows it as questionCount = questionIndex + 1.
     */
    var questionIndex = 0
    var correctCount = 0

    init {
        viewModelScope.launch(Dispatchers.IO) {
            TorneZaLoader(this@TorneZaViewModel).load()
        }
    }

    private fun checkPurchase() {
        viewModelScope.launch(Dispatchers.IO) {
            TorneZaPurchaseCheck(this@TorneZaViewModel).check()
        }
    }

    // Restarts the countdown from the remaining time in the current state.
    fun startTimer() {
        // Read before cancelling. After StartTest this is 1200; after ResumeTest it is whatever
        // the old countdown left.
        val timeRemain = uiState.value.timeRemain
        // Cancelling first keeps two countdowns from both writing timeRemain.
        timerJob?.cancel()
        timerJob = countdown(timeRemain)
            .onEach {
                // A negative tick means time ran out. timeUp is set and resultPreparation cleared
                // before Event2 sets it again.
                if (it < 0) {
                    uiState.update { state ->
                        state.copy(
                            resultPreparation = null,
                            timeUp = true,
                            timeRemain = 0
                        )
                    }
                    // Time is up: the test ends as on the last question, with no answer selected.
                    questionIndex = FlowRegistry.steps.size - 1
                    // Jumping to the last step skips any unanswered steps. The empty selection is
                    // then scored in Event2 and matches only a step whose correctAnswers is empty.
                    uiState.update { state -> state.copy(selectedAnswers = emptyList()) }
                    // Because questionIndex is now the last step, Event2 always takes its
                    // finishing branch here.
                    onEvent(Event2)
                } else {
                    uiState.update { state ->
                        state.copy(
                            timeRemain = it
                        )
                    }
                }
            }.launchIn(viewModelScope)
        // Started on every startTimer call, including each resume.
        analytic.timingTracker.start()
    }

    fun onEvent(event: MigrationContainer) {
        when (event) {
            is StartTest -> {
                checkPurchase()
                questionIndex = 0
                correctCount = 0
                uiState.update {
                    // Replaces the whole state, so fields not passed here (timeUp,
                    // resultPreparation, inTime) return to UiState2 defaults from any earlier run.
                    UiState2(
                        timeRemain = 20 * 60,
                        questionCount = questionIndex + 1,
                        questionTotal = FlowRegistry.steps.size,
                        selectedAnswers = emptyList(),
                        question = FlowRegistry.steps[questionIndex] as PuzzleLayout
                    )
                }
                startTimer()
            }

            is CloseRequested -> events.trySend(ConfirmClose)
            is ResumeTest -> startTimer()

            is AnswerSelected -> uiState.update {
                // Questions with several correct answers allow toggling multiple selections.
                val currentSelectedAnswers =
                    if (it.question.correctAnswers.size > 1) {
                        // Toggle example: with [A] selected, tapping B gives [A, B], and tapping A
                        // again gives [B].
                        it.selectedAnswers.toMutableList().apply {
                            if (!contains(event.answer)) {
                                add(event.answer)
                            } else {
                                remove(event.answer)
                            }
                        }
                    } else {
                        // Single-answer steps keep only the latest tap.
                        listOf(event.answer)
                    }
                it.copy(selectedAnswers = currentSelectedAnswers)
            }

            Event2 -> {
                val selectedAnswers = uiState.value.selectedAnswers
                val currentQuestion = FlowRegistry.steps[questionIndex] as PuzzleLayout
                // Sorting both lists by image makes selection order irrelevant, but the match must
                // be exact. For example, correct [A, C] against selected [C, A] scores, while [A]
                // or [A, C, D] does not.
                val isCorrect = currentQuestion.correctAnswers.sortedBy { it.image } ==
                    selectedAnswers.sortedBy { it.image }
                if (isCorrect) correctCount += 1
                // Scoring runs before this check, so the last step's answer is counted before
                // finishing.
                if (questionIndex >= FlowRegistry.steps.size - 1) {
                    // A non-null resultPreparation marks results as being prepared; Event3 checks
                    // it to ignore exits from then on.
                    uiState.update { it.copy(resultPreparation = PreparationPercent(0)) }
                    timerJob?.cancel()
                    checkPurchase()
                    viewModelScope.launch(Dispatchers.IO) {
                        animateProgress(this@TorneZaViewModel)
                    }
                    // Each correct answer is worth four points.
                    val estimatedIqScore = correctCount * 4L
                    val estimatedIqScoreString = estimatedIqScore.toString()
                    val severity = when (ResultLevel.fromScore(estimatedIqScore)) {
                        ResultLevel.EXTREMELY_LOW -> "extremely_low"
                        ResultLevel.BORDERLINE -> "borderline"
                        ResultLevel.AVERAGE -> "average"
                        ResultLevel.SUPERIOR -> "superior"
                        ResultLevel.VERY_SUPERIOR -> "very_superior"
                    }
                    val inTime = uiState.value.inTime
                    analytic.logTestResult(
                        "iq",
                        severity,
                        estimatedIqScoreString,
                        inTime,
                        sessionRepository.gamePlacement.id
                    )
                    viewModelScope.launch(Dispatchers.IO) {
                        saveTestTimestamp(this@TorneZaViewModel, estimatedIqScore)
                    }
                } else {
                    // Advances one step and resets the selection; progress is saved on IO after
                    // each step.
                    questionIndex += 1
                    uiState.update {
                        it.copy(
                            questionCount = questionIndex + 1,
                            questionTotal = FlowRegistry.steps.size,
                            selectedAnswers = emptyList(),
                            question = FlowRegistry.steps[questionIndex] as PuzzleLayout
                        )
                    }
                    viewModelScope.launch(Dispatchers.IO) {
                        saveTestProgress(this@TorneZaViewModel)
                    }
                }
            }

            Event3 -> {
                // Only a test still in progress is abandoned; once Event2 has started result
                // preparation this event does nothing.
                if (uiState.value.resultPreparation == null) {
                    events.trySend(NavigateBack)
                    timerJob?.cancel()
                    viewModelScope.launch(Dispatchers.IO) {
                        saveTestProgress(this@TorneZaViewModel)
                    }
                    analytic.logTestAbandoned(
                        "iq",
                        sessionRepository.gamePlacement.id
                    )
                }
            }
        }
    }
}
