package welcome.ui

import app.error.ErrorInfo

/**
 * Immutable snapshot of the welcome screen; produce changes with copy().
 */
data class UiState(
    val loading: Boolean,
    val error: ErrorInfo?,
    val isPersonalized: Boolean,
    val description: Int,
    val welcomeBtnText: Int,
)
