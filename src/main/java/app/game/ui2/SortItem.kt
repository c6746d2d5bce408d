package app.game.ui2

/**
 * One ball of Just Sort It: a colour (1..9) and an id unique over the session, by which its
 * animation and undo follow it.
 */
data class SortItem(val id: Long, val color: Int)
