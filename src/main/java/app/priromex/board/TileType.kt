package app.priromex.board

/**
 * State of a Twin Food tile: face down, turned up, part of a found pair, the wrong second tile,
 * or gone from the board.
 */
enum class TileType {
    BASIC,
    REVEALED,
    CORRECT,
    ERROR,
    DISAPPEARED,
}
