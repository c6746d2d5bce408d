/*
 * Sends one Submit event built from the current selection each time it is called; the two-argument
 * constructor fixes kind 0.
 */
package app.ui

import app.onboarding.state.Submit
import app.ui.option.TextOption
import androidx.compose.runtime.snapshots.SnapshotStateList

class SelectionEventLambda(
    val onEvent: (Submit) -> Unit,
    val selectedOptions: SnapshotStateList<Any>,
    val kind: Int,
) : Function0<Unit> {
    constructor(
        selectedOptions: SnapshotStateList<Any>,
        onEvent: (Submit) -> Unit,
    ) : this(
        onEvent,
        selectedOptions,
        0,
    )

    override fun invoke() {
        when (kind) {
            // Kind 0 casts each element to ZoneUiState and submits new TextOptions made from their
            // text; every other kind submits the list as it is.
            0 -> onEvent(
                Submit(
                    selectedOptions.map { TextOption((it as ZoneUiState).text) },
                ),
            )
            1 -> onEvent(Submit(selectedOptions))
            else -> onEvent(Submit(selectedOptions))
        }
    }
}
