/*
 * Turns one callback into either a level-outcome reporter or a link-click router, chosen by kind.
 * The four Any slots are cast differently for each kind, so the caller must pass them in the
 * matching order and types, or invoke throws ClassCastException.
 */
package app.levels2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import app.captcha.ui.PaywallUiEvent.OpenPrivacyPolicy as OpenPolicy
import app.captcha.ui.PaywallUiEvent.OpenTermsOfUse as OpenTerms
import app.levels2.PriteTorScreen.allSegmentsCompleted

class CompositeLambda(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        // 0: result of a touch on the level, otherwise: link click in annotated text
        when (kind) {
            0 -> {
                val onSuccess = first as () -> Unit
                val onFailed = second as () -> Unit
                val levelFinishedState = third as MutableState<Boolean>
                val touchPointState = fourth as MutableState<Offset>
                val levelFinished = levelFinishedState.value
                // Nothing is reported once the level is marked finished or while no touch point
                // has been recorded yet.
                if (levelFinished || touchPointState.value == Offset.Unspecified) return

                // The outcome depends only on allSegmentsCompleted, not on the touch position.
                if (allSegmentsCompleted()) {
                    onSuccess()
                } else {
                    onFailed()
                }
            }

            else -> {
                val offset = arg as Int
                val text = first as AnnotatedString
                val terms = second as String
                val onEvent = third as (Any) -> Unit
                val policy = fourth as String
                // Only the first annotation covering the clicked character counts, and a click
                // outside any annotation returns without an event.
                val tag =
                    text
                        .getStringAnnotations(offset, offset)
                        .firstOrNull()
                        ?.tag ?: return
                // The terms tag is checked first, and any other tag is ignored.
                when {
                    tag == terms -> onEvent(OpenTerms)
                    tag == policy -> onEvent(OpenPolicy)
                }
            }
        }
    }
}
