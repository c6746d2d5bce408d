package board

import app.puzzle.state.PlanetTile
import com.norririx.selbevex.R
import com.norririx.selbevex.orbitking.model.Round

/** The planets a board is filled from, in order; a round with n colors uses the first n. */
val planetImages = listOf(R.drawable.planet_1, R.drawable.planet_2, R.drawable.planet_3, R.drawable.planet_4)

/**
 * A boardHeight x boardWidth board of planets, each cell one of the round's first [Round.colors]
 * planets at random.
 */
fun createPlanetBoard(round: Round): Array<Array<PlanetTile>> {
    val planets = planetImages.take(round.colors.coerceIn(1, planetImages.size)).map { PlanetTile(it, it) }
    return Array(round.boardHeight) { Array(round.boardWidth) { planets.random() } }
}

/**
 * The planet that stands on the board more often than any other; null when two or more share the
 * highest count.
 */
fun findMostCommonCell(board: Array<Array<PlanetTile>>): PlanetTile? {
    val counts = board.flatten().groupingBy { it }.eachCount()
    val max = counts.values.maxOrNull() ?: return null
    val top = counts.filterValues { it == max }.keys
    return top.singleOrNull()
}
