/*
 * Gives selection toggles and form or purchase submissions a single zero-argument action that
 * switches on kind and casts its three stored values. Branch 0 edits the snapshot list in place
 * and emits nothing. Branches 1 and 2 build an event from the current state and pass it to the
 * callback. Every other kind submits the feedback form.
 */
package app.ui

import androidx.compose.runtime.State as T0_2
import androidx.compose.runtime.MutableState as a0_2
import androidx.compose.runtime.MutableIntState as e0_2
import android.app.Activity
import android.content.Context
import app.selbevex.dispatch.EventHandler
import app.onboarding.state.Submit
import app.captcha.ui.PaywallUiEvent
import app.captcha.ui.PaywallUiState as PurchaseUiState
import app.survey.question.IqLevelQuestion
import app.survey.question.CloudOptionQuestion as MultiSelectQuestion
import app.ui.option.TextOption
import androidx.compose.runtime.snapshots.SnapshotStateList as q_2

class StateActionTask(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val selectedOptions = first as q_2<TextOption>
                val option = second as TextOption
                third as MultiSelectQuestion
                // Tapping an already selected option always removes it, even at the limit. For
                // example, with two options selected, tapping one of them leaves one selected.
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
                // The index is read when the action runs, not when it is built. An index outside
                // the options throws an IndexOutOfBoundsException.
                val option = question.options[selectedIndex.intValue]
                onEvent.invoke(Submit(listOf(option)))
            }
            2 -> {
                val uiState = first as PurchaseUiState
                val onEvent = second as (Any) -> Unit
                val context = third as Context
                if (uiState.isSubscribed) {
                    onEvent.invoke(PaywallUiEvent.Close)
                } else {
                    // The context is cast to Activity, so this branch needs an activity context.
                    // Any other context throws ClassCastException.
                    onEvent.invoke(PaywallUiEvent.Purchase(context as Activity, uiState.activeSubscriptionId))
                }
            }
            else -> {
                val onEvent = first as (Any?) -> Unit
                val feedback: T0_2<*> = second as a0_2<*>
                val email: T0_2<*> = third as a0_2<*>
                // Both states must hold strings, and their current values are read at the time of
                // the call.
                onEvent.invoke(feedback2.Submit(feedback.value as String, email.value as String))
            }
        }
        return Unit
    }
}
