package tutorial

/**
 * How a game's tutorial was opened ("action" argument): from the intro's tutorial button (BACK),
 * before the first game ("start", NEW) or from the running game ("continue", CONTINUE).
 */
enum class TutorialAction {
    BACK,
    NEW,
    CONTINUE
}
