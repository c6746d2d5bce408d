package app.ui.components

import androidx.compose.runtime.MutableState

/**
 * kind is fixed at construction, so one instance always hides or always toggles.
 */
class ToggleAction(
    val state: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // 0 hides the dialog; any other kind flips the visibility flag.
        when (kind) {
            0 -> state.value = false
            else -> state.value = !state.value
        }
    }
}
