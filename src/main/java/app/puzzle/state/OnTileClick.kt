/*
 * Event carrying the tile that was clicked, compared by value.
 */
package app.puzzle.state

data class OnTileClick(
    val tile: PlanetTile
) : OrbitKingEvent()
