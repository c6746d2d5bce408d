package app.game.state

/**
 * What the Num Order game screen and its pause and statistics pages ask of the view model.
 */
abstract class GameEvent
