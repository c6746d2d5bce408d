package app.selbevex.ui

/** Events of the home tabs. */
sealed interface PageEvent {
    /** The home screen resumed. */
    data object Refresh : PageEvent
}
