package gamestate

/** How Match the Flag's current stage stands: being played, or its last pair right or wrong. */
enum class LevelStatus { IN_PROGRESS, SUCCESS, FAIL }

/** The board's show: first cards dealt, the board hiding, the cards showing, then shown. */
enum class PlaygroundState { INITIAL, HIDING, SHOWING, SHOWED }
