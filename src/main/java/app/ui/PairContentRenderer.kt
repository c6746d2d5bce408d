/*
 * Draws a pair of ints inside animated content, either as rating stars or through drawPair, as
 * picked by code.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.util2.AppUtils.Companion.RatingStars

class PairContentRenderer(
  val code: Int
) : Function4<AnimatedContentScope, Pair<Int, Int>, Composer, Int, Unit> {

  override fun invoke(p1: AnimatedContentScope, pair: Pair<Int, Int>, composer: Composer, changed: Int) {
    when (code) {
      0 -> RatingStars(pair.first, pair.second, 0, composer)

      else -> runComposable(composer) { drawPair(pair.first, pair.second) }
    }
  }

  /**
   * Shared instances for the two codes; any code other than 0 behaves like 1.
   */
  companion object {
    val Variant0 = PairContentRenderer(0)
    val Variant1 = PairContentRenderer(1)
  }
}
