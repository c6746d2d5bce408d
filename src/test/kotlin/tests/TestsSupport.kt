package tests

import app.result.PuzzleLayout
import app.torneza.FlowRegistry
import com.norririx.selbevex.R
import org.robolectric.RuntimeEnvironment
import support.AppTest

fun text(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)

/**
 * The tests are premium: a new guest whose cloud record holds premium starts at home; the Tests
 * tab then opens the test titled [title]. With [started], the app that runs already is used.
 */
fun AppTest.openTest(title: Int, started: Boolean = false) {
    if (!started) startWithPremium()
    screen.tap(text(R.string.tab_tests))
    screen.tap(text(title))
    waitFor(text(R.string.test_start))
}

fun iqStep(question: Int) = FlowRegistry.steps[question] as PuzzleLayout

/** The label of [picture] among the options of IQ question [question], numbered across their rows. */
fun iqOption(question: Int, picture: Any) =
    "${text(R.string.iq_option_label)} ${iqStep(question).options.flatten().indexOf(picture) + 1}"

/** Taps the right pictures of IQ question [question]. */
fun AppTest.answerIq(question: Int) = iqStep(question).correctAnswers.forEach { screen.tap(iqOption(question, it)) }
