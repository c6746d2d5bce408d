package app.stats2

/**
 * A Match the Flag card: as dealt, selected, dimmed while another on its side is selected, part of
 * a right or wrong pair, going off the board, gone.
 */
enum class CardState { BASIC, ACTIVE, INACTIVE, CORRECT, ERROR, DISAPPEARING, DISAPPEARED }
