package app.puzzle.state

/**
 * What the Orbit King game screen and its pause and statistics pages ask of the view model.
 */
sealed class OrbitKingEvent

/** The player confirms the tile picked last. */
data object ConfirmSelection : OrbitKingEvent()

/** Ends the level at once; every round left counts as won. */
data object FinishLevel : OrbitKingEvent()

data object NextLevel : OrbitKingEvent()

data object NoAction : OrbitKingEvent()

data object Pause : OrbitKingEvent()

data object Resume : OrbitKingEvent()
