package app.selection

/** A list's item chosen by its position (the click adapter's number form). */
class IndexEvent(val index: Int)
