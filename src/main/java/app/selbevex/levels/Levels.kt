package app.selbevex.levels

/** A board level as ScreenContentLambda tag 5 reads it: position is its cells a side. */
data class BoardLevel(val position: Int)

/** The board levels in play order; the board that shows a selection marker registers them. */
val levels: MutableList<BoardLevel> = mutableListOf()
