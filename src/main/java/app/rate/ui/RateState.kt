package app.rate.ui

/**
 * State of the like/dislike card of a game or test.
 */
sealed class RateState {
    /** Not rated yet: the like and dislike buttons. */
    data object Empty : RateState()

    /** A choice was just made and is being saved. */
    data class Content(val reaction: Reaction) : RateState()

    /** Rated: the thanks message. */
    data object Success : RateState()
}

/** The choice shown on the like/dislike row. */
enum class Reaction {
    None,
    Like,
    Dislike,
}
