package flagstate

import matchflaggame.MatchFlagGameEvent
import matchflaggame.MatchFlagPause

/**
 * What the Match the Flag screen asks of its view model (with app.stats2's CellClicked and
 * Restart).
 */
interface UiEvent

/** The pause button. */
data object PlayClicked : UiEvent

/** Back from the pause page: the timers run again. */
data object ExitClicked : UiEvent

/** Leaves the game. */
data object BackClicked : UiEvent

/** Completes the whole level at once. */
data object ResetClicked : UiEvent

/** The next level. */
data object RetryClicked : UiEvent

data object IgnoredEvent : UiEvent

/** Completes the current stage at once. */
data object NextClicked : UiEvent

/** Navigation the view model sends: the pause page. */
val ShowStats: MatchFlagGameEvent = MatchFlagPause

/** Navigation the view model sends: out of the game. */
data object NavigateBack
