/*
 * Runs the archetype quiz. Answers are kept per step in the answers array, indexed by
 * questionIndex, and loadProgress copies the current index and that step's answer into uiState on
 * the main thread. A BackEvent saves progress and advances one step. On the last step it instead
 * scores every answered step, ranks the archetypes and sends ShowResult through the one-shot
 * events channel. Other events record an answer, step back, restart, resume timing, or ask for
 * navigation or exit. Loading and saving progress, starting a session and timing the result are
 * handed to helper coroutines on IO, and each helper receives this view model.
 */
package com.norririx.selbevex.archetype.test

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norririx.selbevex.archetype.Archetype
import com.norririx.selbevex.data.model.FirebaseTestProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LoggerHolder
import app.quiz.ArchetypeCatalog
import app.quiz.ArchetypeResult
import app.quiz.OptionsStep
import app.quiz.PairStep
import app.ui.state.AnswerEvent
import app.ui.state.QuizEvent as ArchetypeTestEffect
import app.ui.state.ArchetypeTestEvent
import app.ui.state.BackEvent
import app.ui.state.ExitEvent
import app.ui.state.FinishEvent
import app.ui.state.NavigateEvent
import app.ui.state.NextEvent
import app.ui.state.RestartEvent
import app.ui.state.ResumeEvent
import app.ui.state.SaveExitEvent
import app.ui.state.ShowResult
import app.ui.state.UiState2
import app.sync.DailyChallengeRepository2
import app.sync.FirebaseTestDataSource
import app.sync.PlacementStore
import h2.Analytics
import testui.archetypeTimerCoroutine
import testui.loadProgressCoroutine
import testui.restoreProgressCoroutine
import testui.startSessionCoroutine

class ArchetypeTestViewModel(
    val testRepository: FirebaseTestDataSource,
    dailyRepository: DailyChallengeRepository2,
    val analytic: Analytics,
    val sessionRepository: PlacementStore,
) : ViewModel() {
    /**
     * The state starts at index 0 with no answers and loading on; loadProgress is what clears
     * isLoading.
     */
    val mutableState =
        MutableStateFlow(UiState2(0, 0, null, emptyList(), emptyMap(), true))
    val uiState = mutableState.asStateFlow()
    /**
     * This is a rendezvous channel, so trySend delivers only while a collector is waiting to
     * receive, and otherwise the effect is dropped.
     */
    private val events = Channel<ArchetypeTestEffect>()
    val eventFlow = events.receiveAsFlow()
    var questionIndex = 0
    val testId = "archetype-test"
    /**
     * There is one slot per catalog step, and null means unanswered. AnswerEvent always stores a
     * single-element list.
     */
    val answers: Array<List<Int>?> =
        arrayOfNulls(ArchetypeCatalog.archetypes.size)

    init {
        dailyRepository.setProductId(testId)
        viewModelScope.launch(Dispatchers.IO) {
            // loadProgress runs only after this helper returns, so the UI shows whatever
            // questionIndex and answers hold at that point.
            loadProgressCoroutine(this@ArchetypeTestViewModel)
            loadProgress()
        }
    }

    fun onEvent(event: ArchetypeTestEvent) {
        when (event) {
            BackEvent -> {
                // Every step before the last advances; only the last step reaches the scoring
                // branch.
                if (questionIndex < ArchetypeCatalog.archetypes.lastIndex) {
                    // Unanswered steps are dropped from the saved list, so [[2], null, [0]] saves
                    // as ["2", "0"].
                    val serializable =
                        answers.mapNotNull { it?.joinToString(",") }
                    val progress =
                        FirebaseTestProgress(
                            testId,
                            questionIndex,
                            answers = serializable,
                        )
                    // The saved progress holds questionIndex as it was before the increment below.
                    viewModelScope.launch(Dispatchers.IO) {
                        restoreProgressCoroutine(this@ArchetypeTestViewModel, progress)
                    }
                    questionIndex++
                    loadProgress()
                } else {
                    // Each answered step adds to its archetype's running total, starting from 0.
                    val scores = mutableMapOf<Archetype, Int>()
                    answers.forEachIndexed { index, selectedOptions ->
                        if (selectedOptions != null) {
                            val question = ArchetypeCatalog.archetypes[index]
                            when (question) {
                                is OptionsStep -> {
                                    selectedOptions.forEach { optionIndex ->
                                        try {
                                            // An option index outside the options list throws
                                            // here. The error is logged and only that option is
                                            // skipped, so the rest of the scoring continues.
                                            val option =
                                                question.options[optionIndex]
                                            scores[option.archetype] =
                                                (scores[option.archetype]
                                                    ?: 0) + option.score
                                        } catch (e: Exception) {
                                            LoggerHolder.warn(
                                                "Error calculating archetype results: ${e.message}",
                                            )
                                        }
                                    }
                                }
                                is ArchetypeResult -> {
                                    val archetype = question.archetype
                                    // The option index is read as a 1-based score, so an answer of
                                    // [3] adds 4 to this step's archetype.
                                    val score = selectedOptions.last() + 1
                                    scores[archetype] =
                                        (scores[archetype] ?: 0) + score
                                }
                                is PairStep -> {
                                    // Option 0 selects first, and any other index selects second.
                                    val selectedArchetype = selectedOptions.last()
                                    val result =
                                        if (selectedArchetype == 0) {
                                            question.first
                                        } else {
                                            question.second
                                        }
                                    val archetype = result.archetype
                                    scores[archetype] =
                                        (scores[archetype]
                                            ?: 0) + result.score
                                }
                            }
                        }
                    }
                    // Scored archetypes come first, highest total first. The sort is stable and
                    // the map keeps insertion order, so ties stay in the order they were first
                    // scored. Appending the catalog list and then applying distinct adds the
                    // unscored archetypes after them.
                    val rankedArchetypes =
                        (scores.toList().sortedByDescending { it.second }.map { it.first } +
                            catalogArchetypes()).distinct()
                    // Reading indexes 0 to 2 needs at least three distinct archetypes between the
                    // scores and the catalog; with fewer, an IndexOutOfBoundsException is thrown.
                    val topArchetype = rankedArchetypes[0]
                    // Archetypes that scored nothing follow in catalog order, filling these lookups.
                    val topArchetypes = rankedArchetypes[1] to rankedArchetypes[2]
                    // The result carries the top archetype plus the second and third as a pair.
                    events.trySend(ShowResult(topArchetype, topArchetypes))
                    viewModelScope.launch(Dispatchers.IO) {
                        archetypeTimerCoroutine(this@ArchetypeTestViewModel, topArchetype)
                    }
                    // The archetype is logged by its enum constant name, for example "Sage".
                    analytic.logTestResult(
                        "archetype",
                        topArchetype.name,
                        null,
                        mutableState.value.isLoading,
                        sessionRepository.gamePlacement.id,
                    )
                }
            }
            NextEvent -> {
                // Only a pause is logged here, and questionIndex stays unchanged.
                analytic.logTestPaused("archetype", sessionRepository.gamePlacement.id)
                events.trySend(NavigateEvent)
            }
            is AnswerEvent -> {
                // The current step's answer is replaced, not appended to, and the UI is updated
                // right away.
                answers[questionIndex] = listOf(event.optionIndex)
                mutableState.update { state ->
                    state.copy(answers = answers[questionIndex] ?: emptyList())
                }
            }
            FinishEvent -> {
                // This steps back one. From index 0 it gives -1, where getOrNull in loadProgress
                // yields an empty answer.
                questionIndex--
                loadProgress()
            }
            RestartEvent -> {
                restart()
            }
            ResumeEvent -> {
                analytic.timingTracker.resume()
            }
            SaveExitEvent -> {
                events.trySend(ExitEvent)
            }
        }
    }

    /**
     * Every archetype the catalog can award, in the order it first appears across the steps. In
     * this class it only pads the ranking.
     */
    private fun catalogArchetypes(): List<Archetype> =
        ArchetypeCatalog.archetypes.flatMap { step ->
            when (step) {
                is OptionsStep -> step.options.map { it.archetype }
                is ArchetypeResult -> listOf(step.archetype)
                is PairStep -> listOf(step.first.archetype, step.second.archetype)
                else -> emptyList()
            }
        }.distinct()

    fun restart() {
        // The index and answers are reset on the calling thread before the session helper starts,
        // so loadProgress shows step 0 with no answer.
        questionIndex = 0
        answers.fill(null)
        viewModelScope.launch(Dispatchers.IO) { startSessionCoroutine(this@ArchetypeTestViewModel) }
        loadProgress()
    }

    /**
     * questionIndex and answers are read when the Main coroutine runs, not at the call, so any
     * changes made before dispatch are what get published. isLoading is always set to false.
     */
    fun loadProgress(): Job =
        viewModelScope.launch(Dispatchers.Main) {
            mutableState.update { state ->
                state.copy(
                    questionIndex = questionIndex,
                    answers = answers.getOrNull(questionIndex) ?: emptyList(),
                    isLoading = false,
                )
            }
        }
}
