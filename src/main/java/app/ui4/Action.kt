package app.ui4

/** Why a game's tutorial was opened: before a first game, from the game, or from the intro. */
enum class Action {
    NEW,
    CONTINUE,
    BACK,
}
