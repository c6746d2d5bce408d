package app.today.progress

import app.games.ListItem

/** Orders list cards by their position in remote config. */
class ListItemOrder : Comparator<ListItem> {
    override fun compare(a: ListItem, b: ListItem): Int = a.position.compareTo(b.position)
}
