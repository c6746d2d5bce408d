package status

/**
 * Phase of a game board: hidden, fading out, fading in, shown. The cell grids animate by this
 * order (ordinal 0 to 3).
 */
enum class VisibilityStatus {
    INITIAL,
    HIDING,
    SHOWING,
    SHOWED
}
