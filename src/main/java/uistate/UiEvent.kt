package uistate

/**
 * Navigation asked for by a game's intro page.
 */
sealed interface UiEvent

data object BackEvent : UiEvent

data object GameEvent : UiEvent

/**
 * Opens the tutorial; isStart means the game follows it, otherwise it returns to the intro.
 */
data class TutorialEvent(val isStart: Boolean) : UiEvent
