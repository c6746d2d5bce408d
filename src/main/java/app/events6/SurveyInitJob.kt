/*
 * Clears the preference store's flag, calling clearFlag with true.
 */
package app.events6

import com.norririx.selbevex.onboarding.personalized.PersonalizedSurveyViewModel

suspend fun surveyInitJob(surveyModel: PersonalizedSurveyViewModel){
    surveyModel.preferenceStore.clearFlag(true)
}
