package dotweaveevents

/** The pause page's choices for the Dot Weave game. */
sealed interface SoldeTecEvent {
    data object Restart : SoldeTecEvent
    data object Leave : SoldeTecEvent
    data object Resume : SoldeTecEvent
}

/** Asks the user to rate the app (the rate-us page). */
data object SoldeTecRate
