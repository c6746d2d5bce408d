/*
 * Two no-argument lambdas capture an AgeRange and forward it when invoked: one wraps it in an
 * AgeSelected event for onEvent, the other passes it straight to onSelected.
 */
package app.ui

import onboarding.AgeSelected
import onboarding.OnboardingEvent
import app.ui.option.AgeRange

class RangeEventLambda(
    private val onEvent: (OnboardingEvent) -> Unit,
    private val range: AgeRange,
) : () -> Unit {
    override fun invoke() {
        onEvent(AgeSelected(range))
    }
}

class RangeSelectedLambda(
    private val onSelected: (AgeRange) -> Unit,
    private val range: AgeRange,
) : () -> Unit {
    override fun invoke() {
        onSelected(range)
    }
}
