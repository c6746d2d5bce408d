/*
 * Builds a click lambda: kind 0 sets the rating to true, and any other kind sets it to false.
 */
package app.rate.ui

import com.norririx.selbevex.ui.rate.RateViewModel

internal fun RateDialogAction(
    viewModel: RateViewModel,
    kind: Int,
) = when (kind) {
    0 -> {
        { viewModel.setRating(true) }
    }

    else -> {
        { viewModel.setRating(false) }
    }
}
