package app.puzzle.state

/**
 * What the Orbit King view model asks of the navigation: the pause page, or the level statistics
 * ([Statistic]).
 */
abstract class PuzzleState

data object Paused : PuzzleState()
