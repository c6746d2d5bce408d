package app.callbacks

/**
 * A grid cell's click lambda, chosen by kind. Kind 7 is the Hidden Pandas tutorial's cell
 * (GridCellRenderer kind 1): the tutorial plays its demonstration by itself, so a tap does nothing.
 */
class CellCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> Unit
        }
    }
}
