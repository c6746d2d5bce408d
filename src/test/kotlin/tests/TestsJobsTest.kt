package tests

import app.quiz.ArchetypeCatalog
import app.quiz.ArchetypeResult
import app.quiz.OptionsStep
import app.quiz.PairStep
import com.norririx.selbevex.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import support.AppTest

/** Each test opened from the Tests tab by a premium user, taken, and its result shown and kept. */
class TestsJobsTest : AppTest() {

    @Test
    fun iqTestAgainstTheTimerToItsStatistics() {
        openTest(R.string.screen_iq_test)
        screen.tap(text(R.string.test_start))
        waitFor("1 / 40")
        // The first ten answered right, the rest left empty: 10 right answers, IQ 40.
        repeat(40) { question ->
            if (question < 10) answerIq(question)
            screen.tap(text(R.string.test_next))
        }
        waitFor(text(R.string.iq_statistics_title), 30_000)
        waitFor(text(R.string.iq_result_summary, 10, "40", "").substringBefore(":"))
        // Continue leaves to the Tests tab, whose IQ tile shows the saved score.
        screen.tap(text(R.string.paywall_subscribed_button))
        waitFor("IQ\n40\n")
    }

    @Test
    fun adhdTestReportsTheBandOfTheAnswersTakenAgainAndItsIntroKeepsIt() {
        openTest(R.string.t_adhd_name)
        screen.tap(text(R.string.test_start))
        // Twenty times "Sometimes" (3 points): 60, moderate.
        repeat(20) {
            screen.tap(text(R.string.adhd_option_sometimes))
            screen.tap(text(R.string.test_next))
        }
        waitFor(text(R.string.adhd_title_moderate), 30_000)
        // The report's card: liking the test is kept in its cloud record.
        screen.tap(text(R.string.rate_like))
        waitFor(text(R.string.rate_thanks))
        assertTrue(runBlocking { component.firebaseTestDataSourceProvider.get().isLiked("adhd-test") })
        // Take again answers the test a second time: twenty times "Often" (4 points), severe.
        screen.tap(text(R.string.adhd_result_action_retry_assessment))
        repeat(20) {
            screen.tap(text(R.string.adhd_option_often))
            screen.tap(text(R.string.test_next))
        }
        waitFor(text(R.string.adhd_title_severe), 30_000)
        screen.tap(text(R.string.adhd_result_action_return_home))
        openTest(R.string.t_adhd_name, started = true)
        waitFor(text(R.string.adhd_intro_last_result, text(R.string.adhd_title_severe)))
    }

    @Test
    fun archetypeTestReportsTheTopArchetypeAndTheTwoRunnersUp() {
        openTest(R.string.archetype_test)
        screen.tap(text(R.string.test_start))
        waitFor("1 / 30")
        // The first answer everywhere: the first archetype of each four-way step and pair, and 1
        // for each statement.
        ArchetypeCatalog.archetypes.forEach { step ->
            screen.tap(
                when (step) {
                    is OptionsStep -> text(step.options[0].text)
                    is PairStep -> text(step.first.text)
                    is ArchetypeResult -> "1"
                    else -> error("unknown step $step")
                }
            )
            screen.tap(text(R.string.test_next))
        }
        waitFor(text(R.string.archetype_report_you_are, text(R.string.archetype_everyman)), 30_000)
        val report = screen.text()
        assertTrue(report, "[${text(R.string.archetype_ruler)}]" in report && "[${text(R.string.archetype_explorer)}]" in report)
        // A runner-up opens its part of the report.
        screen.tap(text(R.string.archetype_ruler))
        waitFor("${text(R.string.archetype_ruler)} summary")
    }
}
