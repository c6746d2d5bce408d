package app.levels2

/** How a stroke on the seamless-line board ended when the finger lifted. */
enum class TouchEventState {
    COMPLETED,
    FAILED,
}
