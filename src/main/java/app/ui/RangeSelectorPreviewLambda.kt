/*
 * Two composable lambdas each capture an AgeRange with a callback and render it on every
 * composition. One goes through AppUtils.EmotionRating with a range callback, the other through
 * drawAnswerButton with an event callback.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.selbevex.screens.drawAnswerButton
import app.ui.option.AgeRange
import app.util2.AppUtils

class RangeSelectorPreviewLambda(
    private val range: AgeRange,
    private val callback: (AgeRange) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppUtils.EmotionRating(range, callback)
    }
}

class RangeAnswerPreviewLambda(
    private val range: AgeRange,
    private val onEvent: (OnboardingEvent) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        drawAnswerButton(range, onEvent)
    }
}
