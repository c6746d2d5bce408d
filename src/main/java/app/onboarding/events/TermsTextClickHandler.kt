/*
 * Turns a tap offset into at most one callback: the first result of text.c for that offset is
 * matched by its d value against termsOfUse and privacyPolicy.
 */
package app.onboarding.events

/**
 * Runs the callback of the annotation found at the tapped offset.
 */
class TermsTextClickHandler(
    private val text: L0.f_2,
    private val termsOfUse: String,
    private val onTermsOfUseClick: () -> Unit,
    private val privacyPolicy: String,
    private val onPrivacyPolicyClick: () -> Unit
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // If c returns nothing, or d matches neither string, the tap does nothing; if both strings
        // are equal, only the terms callback runs.
        text.c(offset, offset).firstOrNull()?.also { annotation ->
            when (annotation.d) {
                termsOfUse -> {
                    onTermsOfUseClick()
                }
                privacyPolicy -> {
                    onPrivacyPolicyClick()
                }
            }
        }
    }
}
