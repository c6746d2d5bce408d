/*
 * Panda cell state with an index and a mutable revealed flag. hashCode mixes both fields into the
 * parent's hash, while toString shows only revealed.
 */
package app.caldenor.state

class PandaCell(
    val index: Int,
    var revealed: Boolean
) : CellState() {
    // A panda cell never compares equal, not even to itself.
    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false

        other as PandaCell

        return false
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + index
        result = 31 * result + revealed.hashCode()
        return result
    }

    override fun toString(): String = "Panda($revealed)"
}
