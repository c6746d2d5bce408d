/*
 * Stores the given question string as the user's name through the repository.
 */
package survey

import com.norririx.selbevex.onboarding.shortquiz.SurveyViewModel

suspend fun SurveyViewModel.saveUserValue(question: String) {
    userRepository.updateName(question)
}
