package lostordergame

/**
 * Navigation asked for by the Lost Order game screen.
 */
sealed interface DorleZoGameEvent

data object DorleZoPause : DorleZoGameEvent

/**
 * A level ended, with the counts the statistics page shows.
 */
data class DorleZoFinished(val completed: Boolean, val correct: Int, val mistakes: Int) : DorleZoGameEvent
