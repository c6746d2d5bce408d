/*
 * Passes every event emitted by the view model's events flow to an EventCollector built from
 * state.
 */
package app.profile

import app.events.EventCollector
import app.ui.OnboardingRouteLambda
import com.norririx.selbevex.profile.ProfileViewModel

internal class ProfileStateCollector(
    private val viewModel: ProfileViewModel,
    private val state: OnboardingRouteLambda,
) {
    suspend operator fun invoke() {
        viewModel.events.collect(EventCollector(state, 6))
    }
}
