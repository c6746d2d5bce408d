package survey

import app.onboarding.state.ShowPremiumPrompt
import com.norririx.selbevex.onboarding.shortquiz.SurveyViewModel

suspend fun SurveyViewModel.premiumPrompt() {
    // Fires only at index 9, and prompts only if the feedback repository allows it.
    if (currentIndex == 9) {
        val sent = feedbackRepository.isFeedbackAllowed()
        if (sent) {
            eventChannel.trySend(ShowPremiumPrompt)
        }
    }
}
