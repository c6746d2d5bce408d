package app.soldetec.model

/**
 * What the Dot Weave board sends: a drag starts on a cell (PositionStart), moves into a cell
 * (PositionEnd) and lifts (PositionRelease); the pause button sends PauseClick.
 */
sealed class PlaygroundEvent

data object PositionRelease : PlaygroundEvent()

data object PauseClick : PlaygroundEvent()
