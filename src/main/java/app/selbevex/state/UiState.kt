package app.selbevex.state

/** A board's state as ScreenContentLambda tag 5 reads it: the selected cell (row, column), if any. */
data class UiState(val selection: Pair<Int, Int>? = null)
