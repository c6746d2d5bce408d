/*
 * Turns the survey answers in the UI state into an updated user record, saves it, reloads today's
 * games and reports user properties to analytics. These steps run only when a user is fetched; the
 * flag clearing and navigation run either way. The navigation event depends only on the current
 * billing state, not on the stored premium data.
 */
package survey

import analytics.properties.GeneralProperty
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.onboarding.state.NavigateToFree
import app.onboarding.state.NavigateToPremium
import app.ui.option.Gender2
import app.util.getLocalizedString
import com.norririx.selbevex.data.model.Gender
import com.norririx.selbevex.data.model.Goal
import com.norririx.selbevex.onboarding.shortquiz.SurveyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.random.Random

suspend fun SurveyViewModel.saveSurveyResult() {
    val user = userRepository.fetchUser()
    user?.let { currentUser ->
        val currentState = _uiState.value
        val application = getApplication<Application>()
        // Goal texts are resolved in English so they can match each Goal's obText; selected goals
        // with no match are dropped.
        val selectedGoals = currentState.goals.map { getLocalizedString(application, it.text, java.util.Locale.ENGLISH) }
        val fullGoals = Goal.goals.filter { goalObj -> selectedGoals.contains(goalObj.obText) }
        val userName = currentState.userName ?: (
            "User " + Random.nextInt(10000)
        )

        Timber.i(fullGoals.toString())

        // An unknown gender is stored as -1, the others by position starting at 1
        val genderId = if (currentState.gender == Gender2.Unknown) -1 else currentState.gender.ordinal + 1
        val genderName = currentState.gender.name.lowercase()

        val user = currentUser.copy(
            name = userName,
            age = currentState.age,
            rangeAge = SurveyViewModel.ageRangeLabel(ageRange),
            gender = Gender(genderId, genderName),
            goals = fullGoals
        )
        Timber.i(user.toString())


        userRepository.saveUser(user)
        dailyTrainingRepository.loadTodayGames()

        // Premium counts if billing reports it now or the stored user's premium says so; a missing
        // email or platform falls back to an empty string or 0.
        val hasPremium = billingRepository.uiState.value || user.premium?.hasPremium == true
        val id = user.email ?: ""
        val platform = user.platform ?: 0
        val sku = user.premium?.sku
        analytic.setUserProperties(
            GeneralProperty(
                email = id,
                age = user.age,
                ageGroup = user.rangeAge,
                gender = user.gender?.type,
                productId = sku,
                isPremium = hasPremium,
                platform = platform
            )
        )
    }
    // This is launched without waiting, so the flag may be cleared after the navigation event
    // below is sent.
    viewModelScope.launch(Dispatchers.Default) {
        enableFlow()
    }
    Timber.i("Survey result saved")
    if (billingRepository.uiState.value) {
        eventChannel.trySend(NavigateToPremium)
    } else {
        eventChannel.trySend(NavigateToFree)
    }
}
