/*
 * Turns the current value of a shared mutable state into one onboarding event and passes it to
 * onEvent, with the event type chosen by kind.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.onboarding.state.GenderSelected
import app.onboarding.state.SetUserAge
import app.onboarding.state.SetUserName
import app.ui.option.Gender2

class TextFieldCallback(
  private val kind: Int,
  private val onEvent: (Any?) -> Unit,
  private val state: MutableState<Any?>
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> {
        (state.value as String).toIntOrNull()?.let {
          onEvent(SetUserAge(it))
        }
      }
      1 -> {
        onEvent(SetUserName(state.value as String))
      }
      2 -> {
        // A null selection becomes Gender2.Unknown.
        onEvent(GenderSelected((state.value as Gender2?) ?: Gender2.Unknown))
      }
      else -> {
        onEvent(state.value)
      }
    }
  }
}
