/*
 * Runs a twenty-question questionnaire. Screen state lives in one UiState flow, and one-shot
 * effects (pause, leave, result) go through a channel. Position and chosen options are kept in
 * currentIndex and answers, and updateUiState pushes every change into the state. Next on the last
 * question sums the scores, launches the finish job, emits the result, logs it and restarts.
 * Moving forward and restarting each launch their own job on the default dispatcher.
 */
package com.norririx.selbevex.adhd

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norririx.selbevex.adhd.model.AdhdResult
import com.norririx.selbevex.adhd.model.Effect
import com.norririx.selbevex.adhd.model.Event
import com.norririx.selbevex.adhd.model.Option
import com.norririx.selbevex.adhd.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import h2.Analytics
import app.sync.DailyChallengeRepository2 as DailyRepository
import app.sync.FirebaseTestDataSource
import app.sync.PlacementStore
import app.adhd.jobs.AdhdTestStartJob
import app.adhd.jobs.AdhdTestSubmitJob
import app.adhd.jobs.AdhdTestTimedJob

class AdhdTestViewModel(
    val testRepository: FirebaseTestDataSource,
    private val dailyRepository: DailyRepository,
    private val analytic: Analytics,
    private val sessionRepository: PlacementStore,
) : ViewModel() {

    /**
     * Stays within 0 until questionIds.size - 1; the guards in Next and Previous are what keep it
     * in range.
     */
    var currentIndex = 0

    /**
     * List order is the question order, and answers uses the same indices.
     */
    private val questionIds = listOf(
        2131821801,
        2131821812,
        2131821814,
        2131821815,
        2131821816,
        2131821817,
        2131821818,
        2131821819,
        2131821820,
        2131821802,
        2131821803,
        2131821804,
        2131821805,
        2131821806,
        2131821807,
        2131821808,
        2131821809,
        2131821810,
        2131821811,
        2131821813
    )

    val testKey = "adhd-test"

    /**
     * There is one slot per question, null until that question is answered; restart fills every
     * slot with null again.
     */
    val answers = arrayOfNulls<Option>(questionIds.size)

    private val mutableUiState: MutableStateFlow<UiState>
    val uiState: StateFlow<UiState>

    private val effectChannel: Channel<Effect>
    val uiEffects: Flow<Effect>

    init {
        // The state is built in init because currentIndex and questionIds must already be set when
        // the first question is shown.
        mutableUiState = MutableStateFlow(
            UiState(
                current = currentIndex,
                total = questionIds.size,
                questionId = questionIds[currentIndex],
                options = listOf(
                    Option(2131165902, 2131822001, 1),
                    Option(2131165884, 2131820985, 2),
                    Option(2131165895, 2131821681, 3),
                    Option(2131165880, 2131820602, 4),
                    Option(2131165901, 2131822000, 5)
                )
            )
        )
        uiState = mutableUiState.asStateFlow()

        effectChannel = Channel()
        uiEffects = effectChannel.receiveAsFlow()

        // Whether the run is initial is read off the main thread; until then the state keeps the
        // UiState default.
        viewModelScope.launch(Dispatchers.Default)
        {
            initObservation()

        }
    }

    private suspend fun initObservation() {
        // The test counts as initial when no earlier result is stored.
        val initial = testRepository.getLatestScore(testKey) <= 0L
        mutableUiState.update { it.copy(initial = initial) }
        analytic.logEvent("adhd", sessionRepository.gamePlacement.id, initial)
    }

    private suspend fun onQuestionChanged() {
        AdhdTestSubmitJob(this).run()
    }

    private suspend fun onTestFinished(totalScore: Long) {
        AdhdTestTimedJob(this, totalScore).run()
    }

    private suspend fun onTestRestarted() {
        AdhdTestStartJob(this).run()
    }

    fun onEvent(event: Event) {

        when (event) {

            Event.Restart -> restart()

            // Resume only resumes the timer. Pause logs and sends its effect through a suspending
            // send that waits for a collector, while Leave uses trySend, which delivers only if a
            // collector is waiting.
            Event.Resume -> analytic.timingTracker.resume()

            Event.Pause -> {
                analytic.logTestPaused(
                    "adhd",
                    sessionRepository.gamePlacement.id,
                )
                viewModelScope.launch { effectChannel.send(Effect.Pause) }
            }

            Event.Leave -> {
                effectChannel.trySend(Effect.Leave)
            }

            is Event.Answer -> {
                // An answer overwrites any earlier one for the same question and does not advance.
                answers[currentIndex] = event.option
                updateUiState()
            }

            Event.Next -> {
                // Every Next before the last question advances; on the last question Next finishes
                // the test instead.
                if (currentIndex < questionIds.size - 1) {
                    currentIndex++
                    updateUiState()

                    viewModelScope.launch(Dispatchers.Default) {
                        onQuestionChanged()

                    }
                } else {
                    // Unanswered slots count 0. For example, twenty answers each scoring 3 give
                    // 60, and an empty test gives 0.
                    val totalScore = answers.sumOf { it?.score ?: 0 }.toLong()
                    viewModelScope.launch(Dispatchers.Default) {
                        onTestFinished(totalScore)
                    }
                    val result = AdhdResult.fromScore(totalScore)

                    // The effect carries the raw total; the named result from fromScore goes only
                    // to analytics.
                    effectChannel.trySend(Effect.ShowResult(totalScore))

                    analytic.logTestResult(
                        templateKey = "adhd",
                        testType = result.name,
                        resultScore = totalScore.toString(),
                        initial = mutableUiState.value.initial,
                        id = sessionRepository.gamePlacement.id,

                        )

                    // After the result is sent, the state drops back to question 0 with no
                    // answers, ready for another run.
                    restart()
                }
            }

            Event.Previous -> {
                // Previous on the first question is ignored.
                if (currentIndex > 0) {
                    currentIndex--
                    updateUiState()
                }
            }
        }
    }

    private fun restart() {


        currentIndex = 0
        answers.fill(null)
        updateUiState()

        viewModelScope.launch(Dispatchers.Default) {
            onTestRestarted()

        }
    }

    private fun updateUiState() {


        // selected restores the stored option when the user moves back. Since the index is always
        // in range, null here means the question is unanswered.
        mutableUiState.update { current ->
            current.copy(
                current = currentIndex,
                questionId = questionIds[currentIndex],
                selected = answers.getOrNull(currentIndex)
            )

        }
    }
}
