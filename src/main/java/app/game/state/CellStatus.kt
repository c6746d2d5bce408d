package app.game.state

/**
 * A Num Order cell: Empty holds no number, Open shows its number, Closed hides it until it is
 * tapped in order, Wrong was tapped out of order.
 */
enum class CellStatus { Empty, Open, Closed, Wrong }
