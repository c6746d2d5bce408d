package onboarding

import app.onboarding.state.AgeSelected
import app.onboarding.state.GenderSelected
import app.onboarding.state.NavigateToFree
import app.onboarding.state.SetUserAge
import app.onboarding.state.SetUserName
import app.onboarding.state.ShowPremiumPrompt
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
import com.norririx.selbevex.data.model.UserModel
import com.norririx.selbevex.onboarding.navigation.Paywall
import com.norririx.selbevex.onboarding.shortquiz.SurveyEvent
import com.norririx.selbevex.onboarding.shortquiz.SurveyViewModel
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import onboarding.OnItemSelected
import onboarding.OnboardingEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import survey.TrainingCatalog

/** Job 5: the short quiz, its answers saved to the user record, and the paywall at question 9. */
@RunWith(RobolectricTestRunner::class)
class SurveyTest {
    private val component = appComponent()

    /** A guest, as the welcome screen leaves one, and the quiz as the app builds it. */
    private fun survey(): SurveyViewModel {
        val auth = component.authRepositoryProvider.get()
        onMain {
            auth.loginAnonymously()
            component.userSyncRepositoryProvider.get().saveUser(UserModel().copy(id = auth.getUserId(), name = ""))
        }
        return SurveyViewModel(
            component.userSyncRepositoryProvider.get(),
            component.feedbackRepositoryProvider.get(),
            component.remoteConfigRepositoryProvider.get(),
            component.preferenceStoreProvider.get(),
            component.analyticsHubProvider.get(),
            component.billingRepositoryProvider.get(),
            component.dailyChallengeRepository2Provider.get(),
            RuntimeEnvironment.getApplication()
        )
    }

    @Test
    fun answersOfEachKindAreSavedToTheProfile() {
        val vm = survey()
        val events = collect(vm.events)
        // No remote config screens: every catalogue question, in order.
        repeat(TrainingCatalog.programs.size) { index ->
            waitFor { vm.uiStateFlow.value.question == TrainingCatalog.programs[index] }
            // On the 10th screen a new user may be asked to rate the app.
            if (index == 9) waitFor { ShowPremiumPrompt in events }
            vm.setEvent(answer(vm.uiStateFlow.value.question))
        }
        waitFor { NavigateToFree in events }
        val user = onMain { component.userSyncRepositoryProvider.get().fetchUser() }!!
        assertEquals("Ada", user.name)
        assertEquals(34, user.age)
        assertEquals("30-49", user.rangeAge)
        assertEquals(Gender(Gender.TYPE_FEMALE, "female"), user.gender)
        assertEquals(listOf(Goal(2, "Boost focus and attention")), user.goals)
    }

    @Test
    fun paywallOpensWhenTheUserStaysOnTheNinthScreen() {
        val vm = survey()
        val events = collect(vm.events)
        repeat(8) { vm.advanceToNextScreen() }
        // Only the timer of the advance that showed the 9th screen finds the user still there.
        Thread.sleep(10_500)
        waitFor { events.isNotEmpty() }
        assertEquals(listOf(SurveyEvent.OpenPaywall(Paywall("onboarding_1"))), events.toList())
    }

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

/** Gathers what a view model sends to its navigation. */
fun <T> collect(flow: Flow<T>): MutableList<T> {
    val events = Collections.synchronizedList(mutableListOf<T>())
    CoroutineScope(Dispatchers.IO).launch { flow.collect { events += it } }
    Thread.sleep(100)
    return events
}
