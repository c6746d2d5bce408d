package app.main

/** Hands a destination back to the main navigation, which knows its route. */
typealias TransitionHandler = (Destination) -> Unit
