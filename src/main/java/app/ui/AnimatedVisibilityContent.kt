/*
 * Supplies animated-visibility content that, inside a composition, draws either a monthly chart or
 * a gender picker preset to female. Each is given both the shared-transition scope and the
 * visibility scope, along with an event callback.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)
@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import app.ui.screens2.GenderPicker
import app.ui.option.Gender2
import app.util.ShowMonthlyChart
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.ui.option.Gender
import app.ui.option.GenderEvent
import onboarding.OnboardingEvent

class AnimatedVisibilityContent(
  private val state: SharedTransitionScope,
  private val kind: Int
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
  override fun invoke(state: AnimatedVisibilityScope, composer: Composer, changed: Int) = runComposable(composer) {
    when (kind) {
      // Kind 0 gives the chart and any other kind gives the picker. The callbacks are ScreenLambda
      // kinds 0 and 1, which cast the event to UiEvent and do nothing else.
      0 -> ShowMonthlyChart(this.state, state, ScreenLambda(0) as (OnboardingEvent) -> Unit)
      else -> GenderPicker(Gender.of(Gender2.Female), this.state, state, ScreenLambda(1) as (GenderEvent) -> Unit)
    }
  }
}
