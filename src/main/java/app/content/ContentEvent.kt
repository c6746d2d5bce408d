package app.content

/** The event a content click sends through its handler (DeferredAction kind 0). */
data object ContentEvent
