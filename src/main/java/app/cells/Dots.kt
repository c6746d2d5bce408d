package app.cells

data class Dots(
    val dot1: Pair<Int, Int>,
    val dot2: Pair<Int, Int>,
    val line: MutableList<Pair<Int, Int>> = mutableListOf()
){
    // The line is closed when it runs from one dot of the pair to the other.
    fun isClosed(): Boolean {
        // An empty line is never closed.
        if (line.isEmpty()) return false
        val first = line.first()
        val last = line.last()
        // Either direction counts, e.g. a line drawn from dot2 back to dot1.
        return (dot1 == first && dot2 == last) || (dot1 == last && dot2 == first)
    }

    /**
     * True for either endpoint; positions compare by value.
     */
    fun touchesDot(pos: Pair<Int, Int>): Boolean {
        return dot1 == pos || dot2 == pos
    }
}
