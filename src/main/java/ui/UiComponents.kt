package ui

import androidx.compose.ui.graphics.Color
import app.game.dots.MazeLevels

object UiComponents {

    /** The Dot Weave board of a level: rows of cells, each holding the colour of its dot or null. */
    fun buildGrid(levelIndex: Int): List<List<Color?>> {
        val level = MazeLevels.levels[levelIndex]
        return List(level.gridSize) { row ->
            List(level.gridSize) { column ->
                level.dots.firstOrNull { it.start == row to column || it.end == row to column }?.color
            }
        }
    }
}
