package tests

import android.os.Looper
import app.quiz.ArchetypeCatalog
import app.result.AnswerSelected
import app.result.Event2
import app.result.Event3
import app.result.PuzzleLayout
import app.torneza.FlowRegistry
import app.torneza.StartTest
import app.ui.state.AnswerEvent
import app.ui.state.BackEvent
import app.ui.state.ShowResult
import com.norririx.selbevex.adhd.model.AdhdResult
import com.norririx.selbevex.archetype.Archetype
import com.norririx.selbevex.archetype.test.ArchetypeTestViewModel
import com.norririx.selbevex.test.iq.TorneZaViewModel
import h2.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import onboarding.appComponent
import onboarding.onMain
import onboarding.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ResultLevel
import java.time.Duration

/** The rules the tests rest on: IQ scoring, timer and resume, the bands, archetype scoring. */
@RunWith(RobolectricTestRunner::class)
class TestsRulesTest {
    private val component = appComponent()
    private val repository get() = component.firebaseTestDataSourceProvider.get()

    private val guest = Guest()

    @After
    fun signOut() = guest.close()

    private fun iq() = TorneZaViewModel(
        repository, component.dailyChallengeRepository2Provider.get(),
        Analytics(component.analyticsHubProvider.get()), component.placementStoreProvider.get(),
    ).also { vm -> waitFor { vm.uiStateFlow.value.timeRemain >= 0 } }

    private fun archetype() = ArchetypeTestViewModel(
        repository, component.dailyChallengeRepository2Provider.get(),
        Analytics(component.analyticsHubProvider.get()), component.placementStoreProvider.get(),
    ).also { vm -> waitFor { !vm.uiState.value.isLoading } }

    private fun step(i: Int) = FlowRegistry.steps[i] as PuzzleLayout

    @Test
    fun iqAnswersScoreFourOnlyWhenTheyMatchTheKeyExactly() {
        val test = iq()
        test.onEvent(StartTest)
        val multi = FlowRegistry.steps.indices.first { step(it).correctAnswers.size > 1 }
        FlowRegistry.steps.indices.forEach { i ->
            val key = step(i).correctAnswers
            val wrong = step(i).options.flatten().first { it !in key }
            when {
                // The several-answer key in reverse order, a wrong picture tapped on and off: right.
                i == multi -> (listOf(wrong) + key.reversed() + wrong).forEach { test.onEvent(AnswerSelected(it)) }
                // A wrong picture: wrong.
                i == multi + 1 -> test.onEvent(AnswerSelected(wrong))
                i < 5 -> key.forEach { test.onEvent(AnswerSelected(it)) }
            }
            test.onEvent(Event2)
        }
        val right = (0 until 5).count { it != multi + 1 } + (if (multi >= 5) 1 else 0)
        assertEquals(right, test.correctCount)
        waitFor { onMain { repository.getLatestScore("iq-test") } == right * 4L }
        assertEquals(ResultLevel.EXTREMELY_LOW, ResultLevel.fromScore(right * 4L))
    }

    @Test
    fun iqProgressIsSavedAfterEachAnswerAndResumedAfterLeaving() {
        val test = iq()
        test.onEvent(StartTest)
        repeat(3) { i -> step(i).correctAnswers.forEach { test.onEvent(AnswerSelected(it)) }; test.onEvent(Event2) }
        test.onEvent(Event3)
        waitFor { onMain { repository.getProgress("iq-test") }?.lastQuestion == 3 }
        val again = iq()
        waitFor { again.uiStateFlow.value.questionCount == 4 }
        assertEquals(3, again.correctCount)
        assertEquals(step(3).title, again.uiStateFlow.value.question.title)
    }

    @Test
    fun iqTimeRunningOutEndsTheTest() {
        val test = iq()
        test.onEvent(StartTest)
        assertEquals(20 * 60, test.uiStateFlow.value.timeRemain)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(600))
        assertEquals(600, test.uiStateFlow.value.timeRemain)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601))
        val state = test.uiStateFlow.value
        assertTrue(state.timeUp && state.timeRemain == 0 && state.resultPreparation != null)
    }

    @Test
    fun bandsOfTheIqScoreAndTheAdhdTotal() {
        assertEquals(
            listOf(ResultLevel.EXTREMELY_LOW, ResultLevel.BORDERLINE, ResultLevel.BORDERLINE, ResultLevel.AVERAGE,
                ResultLevel.AVERAGE, ResultLevel.SUPERIOR, ResultLevel.SUPERIOR, ResultLevel.VERY_SUPERIOR),
            listOf(69L, 70L, 79L, 80L, 119L, 120L, 129L, 130L).map(ResultLevel::fromScore),
        )
        assertEquals(
            listOf(AdhdResult.NoSymptoms, AdhdResult.Mild, AdhdResult.Mild, AdhdResult.Moderate,
                AdhdResult.Moderate, AdhdResult.Severe, AdhdResult.Severe),
            listOf(20L, 21L, 40L, 41L, 70L, 71L, 100L).map(AdhdResult::fromScore),
        )
    }

    @Test
    fun archetypeScoresRankTheAnswersAndTiesGoToTheFirstScored() {
        val test = archetype()
        val results = mutableListOf<Any>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { test.eventFlow.collect { results += it } }
        // Four-way steps 3 points, statements their rating (answer 4 gives 5), pairs 1 point.
        val answers = mapOf(2 to 1, 8 to 4, 18 to 1)
        ArchetypeCatalog.archetypes.indices.forEach { i ->
            test.onEvent(AnswerEvent(answers[i] ?: 0))
            test.onEvent(BackEvent)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // CommunityPillar 3+3+1+1+1, Sage 5+1 (statement rated 5, the Ruler/Sage pair), then
        // Jester and Hero 3+1+1 each: Jester was scored first.
        collecting.cancel()
        assertEquals(listOf<Any>(ShowResult(Archetype.CommunityPillar, Archetype.Sage to Archetype.Jester)), results)
        waitFor { onMain { repository.getLatestScore("archetype-test") } == Archetype.CommunityPillar.ordinal.toLong() }
    }

    @Test
    fun archetypeProgressIsRestoredWhereTheUserLeft() {
        val test = archetype()
        listOf(2, 0, 3).forEachIndexed { i, answer ->
            test.onEvent(AnswerEvent(answer))
            test.onEvent(BackEvent)
            waitFor { onMain { repository.getProgress("archetype-test") }?.lastQuestion == i }
        }
        val again = archetype()
        assertEquals(3, again.uiState.value.questionIndex)
        assertEquals(listOf(listOf(2), listOf(0), listOf(3)), again.answers.take(3).map { it })
    }
}
