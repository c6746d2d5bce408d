package app.flow.dispatch

/** The handler DeferredAction kind 0 hands app.content.ContentEvent to. */
typealias ContentEventHandler = (Any) -> Unit
