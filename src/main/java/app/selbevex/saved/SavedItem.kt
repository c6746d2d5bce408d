package app.selbevex.saved

/** A page's header content: its picture, title and subtitle (ScreenContentLambda tag 4). */
data class SavedItem(val image: Int, val title: Int, val subtitle: Int)
