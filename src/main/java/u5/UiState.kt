package u5

import app.soldetec.model.SoldetecUiState
import tutorial.TutorialAction

/**
 * hashCode stays field-based, so equal hashes never imply equal states.
 */
data class UiState(
    val isCompleted: Boolean,
    val action: TutorialAction,
    val gameUiState: SoldetecUiState,
    val handPosition: Pair<*, *>?
) {
    // Two states are equal only when they are the same instance.
    override fun equals(other: Any?): Boolean = this === other
}
