package welcome.ui

import errors.ErrorInfo

/**
 * Immutable snapshot of the welcome screen; produce changes with copy().
 */
data class WelcomeUiState(
    val loading: Boolean,
    val error: ErrorInfo?,
    val isPersonalized: Boolean,
    val description: Int,
    val welcomeBtnText: Int,
)
