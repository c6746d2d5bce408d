package tests

import adhd.screens.ReportRoute
import androidx.navigation.NavDestination.Companion.hasRoute
import app.archetype.Report
import app.result.AnswerSelected
import app.torneza.FlowRegistry
import app.result.PuzzleLayout
import com.norririx.selbevex.R
import com.norririx.selbevex.archetype.Archetype
import com.norririx.selbevex.test.iq.TorneZaViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Jobs 32 to 34: each test opened from the Tests tab, taken, and its result shown and saved. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class TestsJobsTest {
    private lateinit var host: TestsHost

    @After
    fun signOut() = host.close()

    @Test
    fun iqTestRunsAgainstTheTimerToItsStatistics() {
        host = TestsHost()
        val screen = host.screen
        host.openTest(R.string.screen_iq_test)
        screen.waitFor { host.text(R.string.test_start) in screen.texts() }
        screen.tap(host.text(R.string.test_start))
        screen.waitFor { host.nav.currentDestination?.route == "iq-test-trial" }
        val test = host.viewModelOf<TorneZaViewModel>("iq-test-trial")
        host.advanceUntil { test.uiStateFlow.value.timeRemain in 1..1199 }
        // The first ten are answered right, the rest left empty.
        FlowRegistry.steps.forEachIndexed { i, step ->
            if (i < 10) (step as PuzzleLayout).correctAnswers.forEach { test.onEvent(AnswerSelected(it)) }
            screen.tap(host.text(R.string.test_next))
        }
        screen.waitFor { host.nav.currentDestination?.route?.startsWith("iq-test-statistic") == true }
        assertEquals(40L, host.call { host.tests.getLatestScore("iq-test") })
    }

    @Test
    fun adhdTestShowsTheBandOfTheAnswersAndItsCardKeepsIt() {
        host = TestsHost()
        val screen = host.screen
        host.openTest(R.string.t_adhd_name)
        screen.tap(host.text(R.string.test_start))
        // The first question is left empty, the other 19 answered 3: 57, moderate.
        repeat(20) { i ->
            if (i > 0) screen.tap(host.text(2131821681))
            screen.tap(host.text(R.string.test_next))
        }
        host.advanceUntil { host.nav.currentBackStackEntry?.destination?.hasRoute(ReportRoute::class) == true }
        assertTrue(host.text(R.string.adhd_title_moderate) in screen.texts())
        assertEquals(57L, host.call { host.tests.getLatestScore("adhd-test") })
        screen.tap(host.text(R.string.adhd_result_action_return_home))
        host.openTest(R.string.t_adhd_name)
        screen.waitFor { host.text(R.string.adhd_intro_last_result, host.text(R.string.adhd_title_moderate)) in screen.texts() }
    }

    @Test
    fun archetypeTestReportsTheTopArchetypeAndTheTwoRunnersUp() {
        host = TestsHost()
        val screen = host.screen
        host.openTest(R.string.archetype_test)
        screen.tap(host.text(R.string.test_start))
        screen.waitFor { "1 / 30" in screen.texts() }
        // Forward waits for an answer.
        assertFalse(screen.enabled(host.text(R.string.test_next)))
        // The first answer everywhere: the four-way steps and pairs give their first archetype,
        // each statement 1 point.
        repeat(30) { i ->
            screen.tap(if (i in 6..17) "1" else screen.texts().first { it.startsWith("Answer of the") })
            screen.tap(host.text(R.string.test_next))
        }
        host.advanceUntil { host.nav.currentBackStackEntry?.destination?.hasRoute(Report::class) == true }
        val texts = screen.texts()
        val top = host.text(R.string.archetype_report_you_are, host.text(R.string.archetype_everyman))
        assertTrue(texts.any { top in it })
        assertTrue(host.text(R.string.archetype_ruler) in texts && host.text(R.string.archetype_explorer) in texts)
        assertEquals(Archetype.CommunityPillar.ordinal.toLong(), host.call { host.tests.getLatestScore("archetype-test") })
        // A runner-up opens its dialog.
        screen.tap(host.text(R.string.archetype_ruler))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
