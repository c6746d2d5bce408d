package app.ui

import androidx.compose.animation.AnimatedContentScope
import app.util2.RatingStars

class PairContentRenderer(
  val code: Int
) : (AnimatedContentScope, Pair<Int, Int>) -> Unit {

  override fun invoke(p1: AnimatedContentScope, pair: Pair<Int, Int>) {
    // Both branches receive the pair's values in first, second order.
    when (code) {
      0 -> RatingStars(pair.first, pair.second)

      else -> drawPair(pair.first, pair.second)
    }
  }

  /**
   * Shared instances, so callers reuse one renderer per code.
   */
  companion object {
    val Variant0 = PairContentRenderer(0)
    val Variant1 = PairContentRenderer(1)
  }
}
