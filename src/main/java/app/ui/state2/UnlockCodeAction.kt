package app.ui.state2

/**
 * How the unlock-code tutorial was opened ("start", "continue" or anything else), which decides
 * where it leads when it ends.
 */
enum class UnlockCodeAction {
    NEW,
    CONTINUE,
    BACK,
}
