package tests

import android.os.Looper
import app.torneza.FlowRegistry
import com.norririx.selbevex.R
import com.norririx.selbevex.adhd.model.AdhdResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import result.ResultLevel
import support.AppTest
import java.time.Duration

/** The rules the three tests rest on: scoring, the timer, leaving and coming back, starting again, the bands. */
class TestsRulesTest : AppTest() {

    private val next get() = text(R.string.test_next)

    @Test
    fun iqCountsOnlyTheExactPicturesAndTimeRunningOutEndsTheTest() {
        openTest(R.string.screen_iq_test)
        screen.tap(text(R.string.test_start))
        val multi = FlowRegistry.steps.indices.first { iqStep(it).correctAnswers.size > 1 }
        repeat(multi) { screen.tap(next) }
        // The several pictures of the key in reverse order, a wrong one tapped on and off: right.
        val wrong = iqOption(multi, iqStep(multi).options.flatten().first { it !in iqStep(multi).correctAnswers })
        screen.tap(wrong)
        iqStep(multi).correctAnswers.reversed().forEach { screen.tap(iqOption(multi, it)) }
        screen.tap(wrong)
        screen.tap(next)
        // A wrong picture: wrong.
        screen.tap(iqOption(multi + 1, iqStep(multi + 1).options.flatten().first { it !in iqStep(multi + 1).correctAnswers }))
        screen.tap(next)
        // The 20 minutes run out before the test is done: it ends with what was answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20 * 60 + 1))
        waitFor(text(R.string.iq_statistics_title), 30_000)
        waitFor(text(R.string.iq_result_summary, 1, "4", "").substringBefore(":"))
    }

    @Test
    fun iqProgressIsKeptOnLeavingAndStartAgainBeginsAnew() {
        openTest(R.string.screen_iq_test)
        screen.tap(text(R.string.test_start))
        answerIq(0)
        screen.tap(next)
        screen.tap(text(R.string.test_pause))
        screen.tap(text(R.string.test_restart))
        waitFor("1 / 40")
        repeat(2) { answerIq(it); screen.tap(next) }
        screen.tap(text(R.string.test_pause))
        screen.tap(text(R.string.test_save_exit))
        // The Tests tab offers the test in progress, which goes on at the third question.
        screen.tap(text(R.string.continue_test))
        screen.tap(text(R.string.test_start))
        waitFor("3 / 40")
        repeat(38) { screen.tap(next) }
        waitFor(text(R.string.iq_statistics_title), 30_000)
        waitFor(text(R.string.iq_result_summary, 2, "8", "").substringBefore(":"))
    }

    @Test
    fun adhdAnswersCanBeChangedLeftEmptyOrStartedAgain() {
        openTest(R.string.t_adhd_name)
        screen.tap(text(R.string.test_start))
        // Answers given before starting again are dropped.
        repeat(2) { screen.tap(text(R.string.adhd_option_very_often)); screen.tap(next) }
        screen.tap(text(R.string.test_pause))
        screen.tap(text(R.string.test_restart))
        waitFor("1 / 20")
        // 5 + 5 + 5, then "Very often" changed to "Sometimes" (3), then "Rarely" (2): 20, and the
        // questions left empty count 0. Back and forth keeps the answers.
        repeat(3) { screen.tap(text(R.string.adhd_option_very_often)); screen.tap(next) }
        screen.tap(text(R.string.adhd_option_very_often))
        screen.tap(text(R.string.adhd_option_sometimes))
        screen.tap(next)
        screen.tap(text(R.string.adhd_option_rarely))
        screen.tap(text(R.string.test_previous))
        waitFor("4 / 20")
        repeat(17) { screen.tap(next) }
        waitFor(text(R.string.adhd_title_no_symptoms), 30_000)
    }

    @Test
    fun archetypeWaitsForAnAnswerGoesBackAndResumesWhereLeft() {
        openTest(R.string.archetype_test)
        screen.tap(text(R.string.test_start))
        waitFor("1 / 30")
        assertTrue(screen.text(), "[$next (disabled)]" in screen.text())
        screen.tap(text(R.string.archetype_answer_hero_1))
        screen.tap(next)
        waitFor("2 / 30")
        // Back shows the first step with its answer, so forward needs no new one.
        screen.tap(text(R.string.test_previous))
        waitFor("1 / 30")
        screen.tap(next)
        waitFor("2 / 30")
        screen.tap(text(R.string.archetype_answer_ruler_1))
        screen.tap(next)
        waitFor("3 / 30")
        screen.tap(text(R.string.test_pause))
        screen.tap(text(R.string.test_save_exit))
        openTest(R.string.archetype_test, started = true)
        screen.tap(text(R.string.test_start))
        waitFor("3 / 30")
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
}
