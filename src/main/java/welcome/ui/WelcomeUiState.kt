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
) {
    // The names the welcome screen reads: the personalized variant shows the background image.
    val hasBackgroundImage get() = isPersonalized
    val isLoading get() = loading
    val message get() = error
}
