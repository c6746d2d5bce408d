/*
 * Loads today's games, then writes the fetched user's name into the UI state.
 */
package survey

import com.norririx.selbevex.onboarding.shortquiz.SurveyViewModel
import kotlinx.coroutines.flow.update
import kotlin.random.Random

suspend fun SurveyViewModel.loadUserName() {
    dailyTrainingRepository.loadTodayGames()
    val user = userRepository.fetchUser()
    // A null or empty name becomes "User N" with N in 0..9999; if no user is fetched, nothing
    // changes.
    user?.let { userModel ->
        val newUserName = if (!userModel.name.isNullOrEmpty()) userModel.name
        else ("User " + Random.nextInt(10000))
        _uiState.update { it.copy(userName = newUserName) }
    }
}
