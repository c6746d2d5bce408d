package app.ui

import R.T0_2
import R.a0_2
import R.e0_2
import android.app.Activity
import android.content.Context
import app.selbevex.dispatch.EventHandler
import app.onboarding.state.Submit
import app.purchase.ClosePurchase
import app.purchase.PurchaseUiState
import app.purchase.StartPurchase
import app.survey.question.IqLevelQuestion
import app.question.MultiSelectQuestion
import app.ui.option.TextOption
import b0.q_2

/**
 * Uses the same dispatch pattern, but the constructor order here is first, kind, second, third.
 */
class StateActionTask(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val selectedOptions = first<TextOption>
                val option = second as TextOption
                third as MultiSelectQuestion
                // Tapping a selected option always deselects it, even when the limit is reached.
                if (selectedOptions.contains(option)) {
                    selectedOptions.remove(option)
                } else {
                    // at most two options can be selected
                    if (selectedOptions.size < 2) {
                        selectedOptions.add(option)
                    }
                }
            }
            1 -> {
                val question = first as IqLevelQuestion
                val onEvent = second as (Any) -> Unit
                val selectedIndex = third as e0_2
                // The selected index must lie within question.options, or the lookup throws.
                val option = question.options[selectedIndex.i()]
                onEvent.invoke(Submit(listOf(option)))
            }
            2 -> {
                val uiState = first as PurchaseUiState
                val onEvent = second as (Any) -> Unit
                val context = third as Context
                if (uiState.isPurchased) {
                    onEvent.invoke(ClosePurchase)
                } else {
                    // The context must be an Activity here; any other Context throws
                    // ClassCastException.
                    onEvent.invoke(StartPurchase(context as Activity))
                }
            }
            else -> {
                // Any kind other than 0 to 2 lands here, and both held values must be Strings.
                val onEvent = first as EventHandler
                val feedback: T0_2<*> = second as a0_2<*>
                val email: T0_2<*> = third as a0_2<*>
                onEvent.invoke(feedback2.Submit(feedback.value as String, email.value as String))
            }
        }
        return Unit
    }
}
