package rating

/**
 * Whether the player liked the game shown on its statistics page.
 */
sealed interface RateStatus

data object Liked : RateStatus

data object NotLiked : RateStatus
