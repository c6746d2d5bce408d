/*
 * Holds completion and animation flags plus an action; toString prints the name UiState.
 */
package app.ui4

data class UiState2(
    val isCompleted: Boolean,
    val launchAnimation: Boolean,
    val action: Action,
) {
    override fun toString(): String =
        "UiState(isCompleted=$isCompleted, launchAnimation=$launchAnimation, action=$action)"
}
