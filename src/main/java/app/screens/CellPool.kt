package app.screens

/** How one cell of the Orbit King grid scales: from initialValue to targetValue over durationMillis. */
data class CellPool(val initialValue: Float, val targetValue: Float, val durationMillis: Int)
