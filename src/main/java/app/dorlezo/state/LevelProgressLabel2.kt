package app.dorlezo.state

/** One label of Lost Order's round row: the number it shows, or null for a blank. */
data class LevelProgressLabel2(val value: Int?)
