/*
 * Packs a dialog button action and the three dialog states it updates into one no-argument
 * function object, so a composable can remember it and reuse it across recompositions. caseIndex
 * is fixed at construction and picks the branch that invoke takes.
 */
package app.passwords

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// Case 0 runs the "no" callback, case 1 the "yes" callback; any other case forwards the three state values.
class DialogActionLambda : () -> Unit {
    val caseIndex: Int
    val callback: Function<*>
    val titleState: MutableState<*>
    val descriptionState: MutableState<*>
    val showActionsState: MutableState<*>

    /**
     * Always yields case 1, the "yes" action; titleState comes first here, whereas the other
     * constructor takes showActionsState first.
     */
    constructor(
        callback: () -> Unit,
        titleState: MutableIntState,
        descriptionState: MutableIntState,
        showActionsState: MutableState<*>
    ) {
        caseIndex = 1
        this.callback = callback
        this.titleState = titleState
        this.descriptionState = descriptionState
        this.showActionsState = showActionsState
    }

    /**
     * Lets the caller choose caseIndex, and PasswordSectionContent passes 0. For any value other
     * than 0 or 1, callback must accept three arguments, and invoke hands it the current values of
     * the states rather than the state objects.
     */
    constructor(
        callback: Function<*>,
        showActionsState: MutableState<*>,
        titleState: MutableState<*>,
        descriptionState: MutableState<*>,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.callback = callback
        this.showActionsState = showActionsState
        this.titleState = titleState
        this.descriptionState = descriptionState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Both button cases run the callback before touching state. For case 0, titleState and
        // descriptionState must be MutableIntState, or the casts throw.
        when (caseIndex) {
            // Hides the actions before writing the two ids, while case 1 writes the ids first and
            // hides the actions last.
            0 -> {
                (callback as () -> Any?)()
                (showActionsState as MutableState<Any?>).value = false
                (titleState as MutableIntState).value = 2131820976
                (descriptionState as MutableIntState).value = 2131822009
            }
            1 -> {
                (callback as () -> Any?)()
                (titleState as MutableIntState).value = 2131820718
                (descriptionState as MutableIntState).value = 2131822010
                (showActionsState as MutableState<Any?>).value = false
            }
            else -> {
                (callback as (Any?, Any?, Any?) -> Any?).invoke(
                    showActionsState.value,
                    titleState.value,
                    descriptionState.value
                )
            }
        }
    }
}
