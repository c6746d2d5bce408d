package game.grid

/** A Twin Hunt card: face down, turned up, part of a found pair, or gone from the board. */
enum class CellState { BASIC, OPENED, CORRECT, DISAPPEARED }
