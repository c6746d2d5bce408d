package app.ui.screens

import app.dorlezo.state.SubLevel
import app.game.model.NumberCell
import app.game.model.NumberStatus

/**
 * A Lost Order board for one round: the numbers 1 to width x height in random places, height rows
 * of width, each drawn in one of the round's colours, none tapped yet.
 */
fun SubLevel.createSubLevelBoard(): Array<Array<NumberCell>> =
    (1..width * height).shuffled()
        .map { NumberCell(it, (0 until colors).random(), NumberStatus.Neutral) }
        .chunked(width)
        .map { it.toTypedArray() }
        .toTypedArray()
