@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose.screens

import app.adhd.result.ResultTitle as renderAdhdResult
import app.adhd.screens.adhdItem
import app.screens2.UsageProgress as floatingMenuItem
import result.ResultUiState
import adhd.screens.NavigateToReportAction
import app.util3.AppHelpers as FirstButtonComp
import app.profile.homeScreenGrid
import app.user.StreakUiState
import app.ui.screens2.InfoBanner as itemModelContent
import app.weeklyreport.ui.drawStepIndicators as createEasyGameProgressBar
import app.ui.ItemModel
import com.norririx.selbevex.adhd.model.AdhdResult
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.runComposable
import app.games.CacheStrategy

/** Recomposition lambdas of several composables; [variant] selects the composable, [changed] holds its change flags. */
class SwitchFunction2(
  val changed: Int,
  val variant: Int,
  val captured: Any?
) : (Composer, Int) -> Unit {
  /**
   * p1 is never used. Every branch passes changed or 1, so the lowest bit is set whatever the
   * stored flags hold. Variants 0 to 15 each pick one composable, and any other value falls
   * through to renderAdhdResult, so captured must then be an AdhdResult. The Pair, Set and List
   * casts check only the outer type, and element types stay unchecked. Variants 2-5, 7, 9-12 and 14 are in
   * SwitchFunction2.unbuilt.kt.
   */
  override fun invoke(p0: Composer, p1: Int) {
    when (variant) {
      0 -> adhdItem((captured as UiDescription), p0, updateChangedFlags(changed or 1))
      1 -> itemModelContent((captured as ItemModel), p0, updateChangedFlags(changed or 1))
      6 -> homeScreenGrid((captured as StreakUiState), p0, updateChangedFlags(changed or 1))
      13 -> runComposable(p0) { FirstButtonComp.showDialog(captured as NavigateToReportAction) }
      15 -> runComposable(p0) { floatingMenuItem(captured as ResultUiState) }
      8 -> runComposable(p0) { createEasyGameProgressBar(captured as Set<CacheStrategy>) }
      else -> runComposable(p0) { renderAdhdResult(captured as AdhdResult) }
    }
  }
}
