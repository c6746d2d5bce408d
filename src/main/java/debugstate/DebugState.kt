package debugstate

import androidx.compose.ui.text.input.TextFieldValue

/**
 * State of the debug menu: the custom level typed as "level/subLevel" ([plan]) and the
 * subscribed-override switch.
 */
data class DebugState(
    val hasMap: Boolean,
    val subscribedOverride: Boolean,
    val plan: TextFieldValue,
) {
    companion object {
        /**
         * Copy with [subscribedOverride] and the text [plan]; each bit of [mask] keeps the current value of
         * one field instead (1 hasMap, 2 subscribedOverride, 4 plan), so UpdateStateAction's mask 1
         * writes both given values.
         */
        @JvmStatic
        fun copyWith(state: DebugState, subscribedOverride: Boolean, plan: String, mask: Int) = state.copy(
            subscribedOverride = if (mask and 2 != 0) state.subscribedOverride else subscribedOverride,
            plan = if (mask and 4 != 0) state.plan else TextFieldValue(plan),
        )
    }
}
