package app.compose.screens

import app.viewmodel.dispatch.EventDispatchAdapter
import app.adhd.result.renderAdhdResult
import app.adhd.screens.adhdItem
import app.adhd.screens.adhdItemGrid
import app.adhd.screens.quadBanner
import app.adhd.screens.scoresTable
import app.adhd.screens.scrollableText
import app.selbevex.dispatch.EventHandler
import app.captcha.ui.CaptchaScreen
import app.home.dailyTestsButton
import app.home.homeScreenGrid
import app.items.itemModelContent
import app.questions.ChoiceQuestion
import app.result.PuzzleQuestion
import app.questions.ui.AdhdQuestionContent
import app.questions.ui.ZoneAScreen
import app.recommendations.recommendationsContainer
import adhd.screens.NavigateToReportAction
import app.report.ui.FirstButtonComp
import app.result.ResultUiState
import app.result.ui.floatingMenuItem
import app.scores.GeneralScore
import app.scores.ui.createEasyGameProgressBar
import app.scores.ui.scoresRow
import app.stats.StatsUiState
import app.user.StreakUiState
import app.ui.EventDispatchTask
import app.ui.ItemModel
import app.ui.OnboardingRouteLambda
import com.norririx.selbevex.adhd.model.AdhdResult
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Recomposition lambdas of several composables; [variant] selects the composable, [changed] holds its change flags. */
class SwitchFunction2(
  val changed: Int,
  val variant: Int,
  val captured: Any?
) : (R.m_2, Int) -> Unit {
  /**
   * p1 is never used. Every branch passes changed or 1, so the lowest bit is set whatever the
   * stored flags hold. Variants 0 to 15 each pick one composable, and any other value falls
   * through to renderAdhdResult, so captured must then be an AdhdResult. The Pair, Set and List
   * casts check only the outer type, and element types stay unchecked.
   */
  override fun invoke(p0: Composer, p1: Int) {
    when (variant) {
      0 -> adhdItem((captured as UiDescription), p0, updateChangedFlags(changed or 1))
      1 -> itemModelContent((captured as ItemModel), p0, updateChangedFlags(changed or 1))
      2 -> adhdItemGrid((captured as StatsUiState), p0, updateChangedFlags(changed or 1))
      3 -> quadBanner((captured as EventDispatchTask), p0, updateChangedFlags(changed or 1))
      4 -> scrollableText((captured as Pair<*, *>), p0, updateChangedFlags(changed or 1))
      5 -> dailyTestsButton((captured as OnboardingRouteLambda), p0, updateChangedFlags(changed or 1))
      6 -> homeScreenGrid((captured as StreakUiState), p0, updateChangedFlags(changed or 1))
      7 -> scoresRow((captured as GeneralScore), p0, updateChangedFlags(changed or 1))
      8 -> createEasyGameProgressBar((captured as Set<*>), p0, updateChangedFlags(changed or 1))
      9 -> recommendationsContainer((captured as EventHandler), p0, updateChangedFlags(changed or 1))
      10 -> ZoneAScreen((captured as ChoiceQuestion), p0, updateChangedFlags(changed or 1))
      11 -> AdhdQuestionContent((captured as PuzzleQuestion), p0, updateChangedFlags(changed or 1))
      12 -> scoresTable((captured as List<*>), p0, updateChangedFlags(changed or 1))
      13 -> FirstButtonComp((captured as NavigateToReportAction), p0, updateChangedFlags(changed or 1))
      14 -> CaptchaScreen((captured as EventDispatchAdapter), p0, updateChangedFlags(changed or 1))
      15 -> floatingMenuItem((captured as ResultUiState), p0, updateChangedFlags(changed or 1))
      else -> renderAdhdResult((captured as AdhdResult), p0, updateChangedFlags(changed or 1))
    }
  }
}
