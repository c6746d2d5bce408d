/*
 * Drives the short quiz's view model directly: each test gets it from startQuizAsGuest, then sends
 * events through setEvent, picking each one in answer from the type of the question on screen.
 * When an unpaid run reaches home, the user record is read back and checked field by field. Two
 * other tests check that an unknown remote screen leaves the catalogue order as it is, and that
 * skipping to the ninth screen brings up the paywall.
 */
package onboarding

import app.onboarding.state.AgeSelected
import app.onboarding.state.GenderSelected
import app.onboarding.state.SetUserAge
import app.onboarding.state.SetUserName
import app.onboarding.state.Submit
import app.survey.question.AgeQuestion
import app.survey.question.CloudOptionQuestion
import app.survey.question.EnterAgeQuestion
import app.survey.question.ForgivenessStatQuestion
import app.survey.question.GenderQuestion
import app.survey.question.GenderShortListQuestion
import app.survey.question.GenderVerticalListQuestion
import app.survey.question.IqLevelQuestion
import app.survey.question.MultiOptionQuestion
import app.survey.question.SingleLevelOptionQuestion
import app.survey.question.SingleOptionQuestion
import app.survey.question.SurveyQuestion
import app.survey.question.TileOptionQuestion
import app.ui.option.AgeRange
import app.ui.option.Gender2
import app.ui.option.IconOption
import com.norririx.selbevex.R
import com.norririx.selbevex.data.model.Gender
import com.norririx.selbevex.data.model.Goal
import com.norririx.selbevex.onboarding.shortquiz.SurveyViewModel
import onboarding.OnItemSelected
import onboarding.OnboardingEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlinx.coroutines.runBlocking
import support.AppTest
import survey.TrainingCatalog

/** The short quiz from a first start, its answers saved to the user record, and the paywall at question 9. */
class SurveyTest : AppTest() {
    @Test
    fun answersOfEachKindAreSavedToTheProfile() {
        val vm = startQuizAsGuest<SurveyViewModel>()
        // No remote config screens: every catalogue question, in order.
        repeat(TrainingCatalog.programs.size) { index ->
            waitUntil("question ${index + 1}") { vm.uiStateFlow.value.question == TrainingCatalog.programs[index] }
            // On the 10th screen a new user is asked to rate the app; back returns to the quiz.
            if (index == 9) {
                waitFor("Do you enjoy the app?")
                screen.tap("back")
            }
            vm.setEvent(answer(vm.uiStateFlow.value.question))
        }
        // Unpaid, the quiz ends at home, through the loader.
        waitFor("Today's training", 30_000)
        // fetchUser suspends, hence runBlocking; the !! makes a missing record fail the test at
        // once.
        val user = runBlocking { component.userSyncRepositoryProvider.get().fetchUser() }!!
        assertEquals("Ada", user.name)
        // 34 comes from SetUserAge on the enter-age question, and "30-49" from AgeRange.Range2 on
        // the age question.
        assertEquals(34, user.age)
        assertEquals("30-49", user.rangeAge)
        // Gender2.Female, sent on the gender question, is stored as the data model's female type.
        assertEquals(Gender(Gender.TYPE_FEMALE, "female"), user.gender)
        // Only the focus option was submitted for the goal question, so the list holds that one
        // goal, with id 2.
        assertEquals(listOf(Goal(2, "Boost focus and attention")), user.goals)
    }

    @Test
    fun aConfigOfScreensTheAppLacksKeepsTheWholeCatalogue() {
        console("""{"onboarding_screens_v2": {"enable": true, "screens": [{"screen_id": "from_a_newer_app", "enable": true, "position": 1}]}}""")
        val vm = startQuizAsGuest<SurveyViewModel>()
        // The only configured screen id matches no catalogue question, so the screens list stays
        // the full catalogue, in catalogue order.
        assertEquals(TrainingCatalog.programs, vm.screens)
        waitUntil("the first question") { vm.uiStateFlow.value.question == TrainingCatalog.programs[0] }
    }

    @Test
    fun paywallOpensWhenTheUserStaysOnTheNinthScreen() {
        val vm = startQuizAsGuest<SurveyViewModel>()
        // advanceToNextScreen moves on without an answer, so eight calls from the first screen
        // reach the ninth.
        repeat(8) { vm.advanceToNextScreen() }
        // Only the timer of the advance that showed the 9th screen finds the user still there.
        waitFor("Subscribe", 15_000)
    }

    /**
     * when takes the first branch whose type matches, and any unmatched question just continues.
     * For the question with id "goal" the filter keeps only the goal_focus option; for any other
     * multi-option question the predicate is true at once, so its first option is sent. first
     * throws if the goal question lacks that option.
     */
    private fun answer(question: SurveyQuestion): OnboardingEvent = when (question) {
        is AgeQuestion -> AgeSelected(AgeRange.Range2)
        is GenderQuestion -> GenderSelected(Gender2.Female)
        is ForgivenessStatQuestion -> SetUserName("Ada")
        is EnterAgeQuestion -> SetUserAge(34)
        is MultiOptionQuestion -> Submit(listOf(question.options.first { it.text == R.string.goal_focus || question.id != "goal" }))
        is CloudOptionQuestion -> Submit(question.options.take(2))
        is TileOptionQuestion -> OnItemSelected(question.key, question.options[0] as IconOption)
        is SingleOptionQuestion -> Submit(listOf(question.options[0]))
        is SingleLevelOptionQuestion -> Submit(listOf(question.options[0]))
        is GenderShortListQuestion -> Submit(listOf(question.options[0]))
        is GenderVerticalListQuestion -> Submit(listOf(question.options[0]))
        is IqLevelQuestion -> Submit(listOf(question.options[0]))
        else -> OnboardingEvent.Continue
    }
}
