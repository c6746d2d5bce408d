/*
 * Immutable state grouping the finished flag, numbers, UnlockCodeAction and a description.
 */
package app.ui.state2

data class UiState2(
    val isFinished: Boolean,
    val numbers: List<Any>,
    val action: UnlockCodeAction,
    val description: Int,
)
