package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import app.ui.screens2.GenderPicker
import app.ui.option.Gender2
import app.compose.screen.ShowMonthlyChart

class AnimatedVisibilityContent(
  private val kind: Int,
  private val state: SharedTransitionScope
) : (AnimatedVisibilityScope) -> Unit {
  /**
   * The parameter shadows the property: this.state is the shared-transition scope and state is the
   * visibility scope.
   */
  override fun invoke(state: AnimatedVisibilityScope) {
    when (kind) {
      0 -> ShowMonthlyChart(this.state, state, ScreenLambda(0))
      else -> GenderPicker(Gender2.Female, this.state, state, ScreenLambda(1))
    }
  }
}
