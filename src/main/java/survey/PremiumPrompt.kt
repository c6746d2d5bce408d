package survey

import app.onboarding.state.ShowPremiumPrompt
import com.norririx.selbevex.onboarding.shortquiz.SurveyViewModel

suspend fun SurveyViewModel.premiumPrompt() {
    // Fires only at index 9, and prompts only if sending succeeded.
    if (currentIndex == 9) {
        val sent = feedbackRepository.sendFeedback()
        if (sent) {
            eventChannel.trySend(ShowPremiumPrompt)
        }
    }
}
