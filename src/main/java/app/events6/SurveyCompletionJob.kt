/*
 * Moves a personalized survey forward after a 100 ms pause: before the last question it shows the
 * next one, and on the last question it finishes the survey. Moving forward increments the shared
 * currentIndex, then rewrites progress, showProgress and question in uiState. At index 9 it may
 * also send Complete. Finishing updates the stored user from the survey answers, saves it, loads
 * today's games and pushes analytics properties. It then starts surveyInitJob in the background
 * and sends a navigation event chosen by billingManager's state.
 */
package app.events6

import analytics.properties.GeneralProperty
import androidx.lifecycle.viewModelScope
import app.util.getLocalizedString
import com.norririx.selbevex.data.model.Goal
import com.norririx.selbevex.onboarding.personalized.PersonalizedSurveyViewModel
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LoggerHolder
import onboarding.SurveyEvent

suspend fun surveyCompletionJob(surveyModel: PersonalizedSurveyViewModel){
    delay(100)
    // With 12 questions lastIndex is 11, so indexes 0 to 10 take this branch and index 11 finishes
    // the survey.
    if (surveyModel.currentIndex != surveyModel.questions.lastIndex){
        // The index is incremented before the lookup, so the question shown is the next one, not
        // the one just answered.
        surveyModel.currentIndex++
        val question = surveyModel.questions[surveyModel.currentIndex]
        // Progress uses the totalQuestions flow, not questions.size; e.g. new index 4 of 10 gives
        // 5 / 10 = 0.5.
        surveyModel.uiState.update {
            val totalQuestions = surveyModel.totalQuestions.value
            it.copy(
                progress = (surveyModel.currentIndex + 1).toFloat() / totalQuestions,
                showProgress = surveyModel.currentIndex < totalQuestions,
                question = question
            )
        }
        // Once index 9 is reached, Complete is sent if the feedback repository allows a rating
        // prompt.
        if (surveyModel.currentIndex == 9) {
            val savedDone = surveyModel.feedbackRepository.isFeedbackAllowed()
            if (savedDone) {
                // trySend does not suspend; if the channel cannot take the event it is dropped
                // rather than waited on.
                surveyModel.events.trySend(SurveyEvent.Complete)
            }
        }
    }
    else {
        // A null user skips the whole profile and analytics update, but the navigation below still
        // runs.
        surveyModel.userSyncRepository.fetchUser()?.let { savedUser ->
            val current = surveyModel.uiState.value
            // The goal text is resolved with Locale.ENGLISH whatever the device locale, and then
            // matched by substring.
            val city = getLocalizedString(surveyModel.application, current.goal, Locale.ENGLISH)
            // Goals whose text appears in the localized goal string
            val goal = Goal.goals.filter { t -> city.contains(t.obText) }
            // Without a survey name, a name such as "User 4821" is made from a random number in 0
            // to 9999.
            val userName = current.userName ?: "User ${Random.nextInt(10000)}"
            savedUser.copy(
                name = userName,
                rangeAge = PersonalizedSurveyViewModel.toAgeRange(surveyModel.selectedAgeRange),
                goals = goal
            ).let { updatedUser ->
                LoggerHolder.d("$updatedUser")
                surveyModel.userSyncRepository.saveUser(updatedUser)
                surveyModel.dailyChallengeRepository.loadTodayGames()
                        val premiumInfo = updatedUser.premium
                        // An active billing state counts as premium even when the stored premium
                        // info says otherwise or is missing.
                        val hasPremium = if (surveyModel.billingManager.uiState.value) true else
                          if (premiumInfo != null) premiumInfo.hasPremium  else false
                      // A missing email becomes an empty string and a missing platform becomes 0.
                      val property = GeneralProperty(
                          email = updatedUser.email ?: "",
                          age = updatedUser.age,
                          ageGroup = updatedUser.rangeAge,
                          gender = updatedUser.gender?.type,
                          productId = premiumInfo?.sku,
                          isPremium = hasPremium,
                          platform = updatedUser.platform ?: 0
                      )
                      surveyModel.analytics.setUserProperties(property)
            }
        }
        // Launched in viewModelScope and not awaited, so the events below may be sent before the
        // flag is cleared.
        surveyModel.viewModelScope.launch(Dispatchers.IO) {
            surveyInitJob(surveyModel)
        }
        LoggerHolder.d("Survey completed")
        // The same billing state that marks premium also sends the user to the paywall instead of
        // home.
        if (surveyModel.billingManager.uiState.value) surveyModel.events.trySend(SurveyEvent.OpenPaywall)
        else surveyModel.events.trySend(SurveyEvent.OpenHome)
    }
}
