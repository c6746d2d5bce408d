package app.ui2.events

/**
 * Taps on a game's pause page.
 */
sealed interface ScreenEvent

data object ResumeEvent : ScreenEvent

data object RestartEvent : ScreenEvent

data object LeaveEvent : ScreenEvent

data object OpenTutorialEvent : ScreenEvent
