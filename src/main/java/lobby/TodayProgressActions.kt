package lobby

/** Open the game with this id from today's progress. */
data class ProductSelected(val id: String)

/** Leave today's progress for the home tabs. */
data object OpenProduct

/** The training day was closed. */
data object OpenOther
