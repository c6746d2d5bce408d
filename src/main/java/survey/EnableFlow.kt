/*
 * Clears a flag in the view model's prefs, passing true.
 */
package survey

import com.norririx.selbevex.onboarding.shortquiz.SurveyViewModel

suspend fun SurveyViewModel.enableFlow() {
    prefs.clearFlag(true)
}
