package screen

/**
 * What the Unlock Code game screen and its pause and statistics pages ask of the view model.
 */
sealed class UiEvent

/** The digit index was pressed on the pad. */
data class NumberSelected(val index: Int) : UiEvent()

data object NextLevel : UiEvent()

/** Replays the level; place says from where (the pause page or the statistics). */
data class Restart(val levelId: String) : UiEvent()

/** The code is right: its points count and the next code follows. */
data object LoadCodeList : UiEvent()

/** Ends the level at once; every code left counts as entered. */
data object LoadLevel : UiEvent()

data object ShowHint : UiEvent()

/** Every digit is entered: the code is checked. */
data object CheckSubLevels : UiEvent()

data object ScreenResumed : UiEvent()

data object PauseScreen : UiEvent()

data object NoOp : UiEvent()
