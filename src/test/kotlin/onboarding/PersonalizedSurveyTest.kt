package onboarding

import app.onboarding.state.AgeSelected
import app.onboarding.state.Submit
import app.survey.question.MultiOptionQuestion
import app.survey.question.ObAgeQuestion
import app.ui.option.AgeRange
import app.ui.option.Gender
import app.ui.option.TextOption
import com.norririx.selbevex.R
import com.norririx.selbevex.data.model.Goal
import com.norririx.selbevex.data.model.OnboardingType
import com.norririx.selbevex.onboarding.personalized.PersonalizedSurveyViewModel
import onboarding.OnboardingEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.runBlocking
import support.AppTest

/** Remote config picks the personalized survey for a guest, which runs to its end. */
class PersonalizedSurveyTest : AppTest() {
    @Test
    fun remoteConfigSelectsThePersonalizedSurveyForAGuest() {
        console("""{"personalized_onboarding": {"enable": true, "famous_gender_mode": "female"}}""")
        val survey = startQuizAsGuest<PersonalizedSurveyViewModel>()
        assertEquals(OnboardingType.PERSONALIZED, component.placementStoreProvider.get().onboardingType)
        assertEquals(Gender.FEMALE, survey.gender)
        repeat(survey.questions.size) { index ->
            waitUntil("question ${index + 1}") { survey.uiStateFlow.value.question == survey.questions[index] }
            val question = survey.questions[index]
            survey.setEvent(
                when {
                    question == ObAgeQuestion.OB_AGE -> AgeSelected(AgeRange.Range3)
                    question is MultiOptionQuestion -> Submit(listOf(TextOption(R.string.goal_chill_out)))
                    else -> OnboardingEvent.Continue
                }
            )
        }
        // Its end asks a new user to rate the app; back from there, unpaid, the survey goes on
        // through the loader to home. The answers are in the user record.
        waitFor("Do you enjoy the app?")
        screen.tap("back")
        waitFor("Today's training", 30_000)
        val user = runBlocking { component.userSyncRepositoryProvider.get().fetchUser() }!!
        assertEquals("50-65", user.rangeAge)
        assertEquals(listOf(Goal(1, "Chill out and de-stress")), user.goals)
        // The survey asks no name: Profile shows the one it gave.
        assertTrue(user.name, user.name.orEmpty().matches(Regex("User \\d+")))
        screen.tap("Profile")
        waitFor(user.name!!)
    }
}
