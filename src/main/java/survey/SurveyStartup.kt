/*
 * Loads today's games, then starts loadUserName on a background dispatcher without waiting;
 * loadUserName loads the games again.
 */
package survey

import androidx.lifecycle.viewModelScope
import com.norririx.selbevex.onboarding.shortquiz.SurveyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun SurveyViewModel.surveyStartup() {
    dailyTrainingRepository.loadTodayGames()
    viewModelScope.launch(Dispatchers.Default) {
        loadUserName()
    }
}
