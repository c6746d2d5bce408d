package app.grid

import androidx.compose.runtime.Composer as m_2
import app.puzzle.state.PlanetTile
import app.ui.screens2.CalculatorScreens

/**
 * Renders the content of a grid cell at a position.
 */
object CellLayoutContent : Function4<Pair<*, *>, PlanetTile, m_2?, Int, Unit> {
    override fun invoke(position: Pair<*, *>, cell: PlanetTile, composer: m_2?, changed: Int) {
        // When the caller left the 0x70 bits of changed unset, they are filled in from
        // composer.changed(cell): 32 if it returns true, 16 if not.
        var flags = changed
        // Record whether the cell changed since the last composition
        if ((flags and 0x70) == 0) {
            flags = flags or if (composer!!.changed(cell)) 32 else 16
        }
        // If the masked flags equal 144 and skipping holds, skipToGroupEnd() runs and the cell is
        // not drawn.
        if ((flags and 0x2d1) == 144 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the 0x70 bits of flags are passed on, with 0x180 added.
            CalculatorScreens.planetNumber(null, cell, false, composer, flags and 0x70 or 0x180)
        }
    }
}
