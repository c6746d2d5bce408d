package onboarding

import app.onboarding.state.AgeSelected
import app.onboarding.state.Submit
import app.survey.question.MultiOptionQuestion
import app.survey.question.ObAgeQuestion
import app.ui.option.AgeRange
import app.ui.option.Gender
import app.ui.option.TextOption
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norririx.selbevex.R
import com.norririx.selbevex.auth.welcome.WelcomeAuthViewModel
import com.norririx.selbevex.data.model.Goal
import com.norririx.selbevex.data.model.OnboardingType
import com.norririx.selbevex.onboarding.loader.LoaderViewModel
import com.norririx.selbevex.onboarding.loader.LoadingCompleted
import com.norririx.selbevex.onboarding.personalized.PersonalizedSurveyViewModel
import kotlinx.coroutines.flow.receiveAsFlow
import onboarding.OnboardingEvent
import onboarding.SurveyEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import welcome.ui.PersonalizedOnboarding

/** Jobs 4 and 6: remote config picks the personalized survey for a guest, which runs to its end. */
@RunWith(RobolectricTestRunner::class)
class PersonalizedSurveyTest {
    private val component = appComponent()
    private val personalizedBefore = FirebaseRemoteConfig.getInstance().getString("personalized_onboarding")

    // The remote config stand-in lives on between tests: put the flag back as it was.
    @After
    fun restoreRemoteConfig() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("personalized_onboarding" to personalizedBefore))
    }

    @Test
    fun remoteConfigSelectsThePersonalizedSurveyForAGuest() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("personalized_onboarding" to """{"enable":true,"famous_gender_mode":"female"}""")
        )
        val welcome = WelcomeAuthViewModel(
            component.authRepositoryProvider.get(), component.analyticsHubProvider.get(),
            component.remoteConfigRepositoryProvider.get(), component.billingRepositoryProvider.get(),
            component.placementStoreProvider.get(), component.userSyncRepositoryProvider.get(),
            component.dailyChallengeRepository2Provider.get()
        )
        val welcomeEvents = collect(welcome.eventFlow)
        onMain { welcome.continueAuth() }
        waitFor { welcomeEvents.isNotEmpty() }
        assertEquals(listOf(PersonalizedOnboarding), welcomeEvents.toList())
        assertEquals(OnboardingType.PERSONALIZED, component.placementStoreProvider.get().onboardingType)

        val survey = PersonalizedSurveyViewModel(
            component.userSyncRepositoryProvider.get(), component.dailyChallengeRepository2Provider.get(),
            component.feedbackRepositoryProvider.get(), component.remoteConfigRepositoryProvider.get(),
            component.preferenceStoreProvider.get(), component.analyticsHubProvider.get(),
            component.billingRepositoryProvider.get(), component.dailyChallengeRepository2Provider.get(),
            RuntimeEnvironment.getApplication()
        )
        assertEquals(Gender.FEMALE, survey.gender)
        val events = collect(survey.events.receiveAsFlow())
        repeat(survey.questions.size) { index ->
            waitFor { survey.uiStateFlow.value.question == survey.questions[index] }
            val question = survey.questions[index]
            survey.setEvent(
                when {
                    question == ObAgeQuestion.OB_AGE -> AgeSelected(AgeRange.Range3)
                    question is MultiOptionQuestion -> Submit(listOf(TextOption(R.string.goal_chill_out)))
                    else -> OnboardingEvent.Continue
                }
            )
        }
        // Unpaid, the survey ends at home (through the loader); the answers are in the user record.
        waitFor { SurveyEvent.OpenHome in events }
        val user = onMain { component.userSyncRepositoryProvider.get().fetchUser() }!!
        assertEquals("50-65", user.rangeAge)
        assertEquals(listOf(Goal(1, "Chill out and de-stress")), user.goals)
    }

    @Test
    fun loaderFinishesAfterItsTime() {
        val loader = LoaderViewModel(
            component.analyticsHubProvider.get(), component.billingRepositoryProvider.get(),
            component.placementStoreProvider.get(), component.preferenceStoreProvider.get()
        )
        val events = collect(loader.events)
        Thread.sleep(4_000)
        assertEquals(emptyList<Any>(), events.toList())
        waitFor { events.isNotEmpty() }
        assertEquals(listOf(LoadingCompleted), events.toList())
    }
}
