package tutorialstate

import app.game.model.NumberCell

/**
 * Lost Order's tutorial page: whether the hint overlay shows, the sample board, whether the
 * current step is done, the number being tapped, whether the replay has ended, how the tutorial
 * was opened ("start", "back" or "continue") and its text.
 */
data class PluginType(
    val visible: Boolean,
    val grid: Array<Array<NumberCell>>,
    val completed: Boolean,
    val selected: Pair<Int, Int>?,
    val loading: Boolean,
    val action: String,
    val textRes: Int,
)
