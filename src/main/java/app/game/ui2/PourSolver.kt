package app.game.ui2

import java.util.LinkedList

/**
 * The Just Sort It solver: finds pours (from tube, to tube) that sort the tubes, each tube listed
 * top first. A pour moves the top run of one colour onto an empty tube or onto the same colour,
 * as far as the target has room; the capacity is the fullest tube's size. The board is sorted when
 * every tube is empty or full of one colour. Gives an empty list when the board is sorted already
 * or no solution is found within [MAX_STATES] board states.
 */
object PourSolver {
    private const val MAX_STATES = 200_000

    fun solve(tubes: List<LinkedList<Int>>): List<Pair<Int, Int>> {
        val capacity = tubes.maxOfOrNull { it.size } ?: 0
        val start = tubes.map { it.toList() }
        val seen = HashSet<String>()
        val path = ArrayList<Pair<Int, Int>>()
        return if (search(start, capacity, seen, path)) path else emptyList()
    }

    fun isSorted(tubes: List<List<Int>>, capacity: Int): Boolean =
        tubes.all { it.isEmpty() || (it.size == capacity && it.all { c -> c == it[0] }) }

    private fun search(
        tubes: List<List<Int>>,
        capacity: Int,
        seen: HashSet<String>,
        path: ArrayList<Pair<Int, Int>>,
    ): Boolean {
        if (isSorted(tubes, capacity)) return true
        // The order of tubes does not matter for solvability, so sorted keys merge equal boards.
        if (!seen.add(tubes.map { it.joinToString(",") }.sorted().joinToString("|"))) return false
        if (seen.size > MAX_STATES) return false
        // Pours onto a matching colour come before pours into an empty tube.
        val moves = ArrayList<Pair<Int, Int>>()
        val intoEmpty = ArrayList<Pair<Int, Int>>()
        for (from in tubes.indices) {
            val source = tubes[from]
            if (source.isEmpty()) continue
            val uniform = source.all { it == source[0] }
            for (to in tubes.indices) {
                if (to == from) continue
                val target = tubes[to]
                if (target.size >= capacity) continue
                if (target.isEmpty()) {
                    // Moving a one-colour tube into an empty one changes nothing.
                    if (!uniform) intoEmpty += from to to
                } else if (target[0] == source[0]) {
                    moves += from to to
                }
            }
        }
        for (move in moves + intoEmpty) {
            path += move
            if (search(pour(tubes, move.first, move.second, capacity), capacity, seen, path)) return true
            path.removeAt(path.lastIndex)
            if (seen.size > MAX_STATES) return false
        }
        return false
    }

    /** The tubes after pouring the top run of [from] onto [to]. */
    fun pour(tubes: List<List<Int>>, from: Int, to: Int, capacity: Int): List<List<Int>> {
        val source = tubes[from]
        var run = 1
        while (run < source.size && source[run] == source[0]) run++
        val count = minOf(run, capacity - tubes[to].size)
        return tubes.mapIndexed { i, tube ->
            when (i) {
                from -> tube.drop(count)
                to -> List(count) { source[0] } + tube
                else -> tube
            }
        }
    }
}
