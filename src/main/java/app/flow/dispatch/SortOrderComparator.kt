/*
 * Comparator whose rule is chosen by kind: games ordered by daily-challenge position, a delegate
 * comparator with a tie-breaker, or files ordered by number-padded names. Casts happen on each
 * comparison, so elements of the wrong type throw ClassCastException during sorting.
 */
package app.flow.dispatch

import C0.G_2
import J0.n_2
import app.games.GameInfo
import com.norririx.selbevex.data.model.FirebaseDailyChallenge
import java.io.File
import app.sync2.i_2

public class SortOrderComparator(private val delegate: Any, private val kind: Int) : Comparator<Any?> {
    /**
     * The one-argument form wraps a plain comparator as kind 1.
     */
    constructor(comparator: Comparator<Any?>) : this(comparator, 1)

    override fun compare(a: Any?, b: Any?): Int {
        when (kind) {
            // Orders games by their position in the daily challenge
            0 -> {
                val first = a as GameInfo
                val challenge = delegate as FirebaseDailyChallenge
                // A game missing from the challenge gets index -1, so it sorts before every listed
                // game.
                return compareValues(challenge.games.map { it.id }.indexOf(first.id), challenge.games.map { it.id }.indexOf((b as GameInfo).id))
            }
            1 -> {
                val first = a
                val second = b
                val inner = delegate as Comparator<Any?>
                // The delegate's result is kept unless it is zero; only ties fall through to G_2.T
                // comparing the c fields.
                return inner.compare(first, second).let { k -> if ((k != 0)) k else G_2.T.compare((first as n_2).c, (second as n_2).c) }
            }
            2 -> {
                val second = b
                val first = a
                val inner = delegate as SortOrderComparator
                // Chains another SortOrderComparator and breaks its ties by the natural order of
                // the g fields.
                return inner.compare(a, b).let { k -> if ((k != 0)) k else compareValues((first as n_2).g, (second as n_2).g) }
            }
            // Strips the prefix and pads the leading number so names sort numerically
            else -> {
                val first = a
                val second = b
                val source = delegate as i_2
                // With source.b "x", the name "x-7-a" becomes "7-a" and then nine spaces plus "7"
                // followed by "-a"; since a space sorts before digits, 9 comes before 10. Note
                // that replace removes every occurrence, not just the prefix.
                return compareValues((first as File).nameWithoutExtension.replace(source.b + "-", "").let { str -> val r = str.indexOf('-'); if ((r >= 0)) str.substring(0, r).padStart(10) + str.substring(r) else str.padStart(10) }, (second as File).nameWithoutExtension.replace(source.b + "-", "").let { str -> val r = str.indexOf('-'); if ((r >= 0)) str.substring(0, r).padStart(10) + str.substring(r) else str.padStart(10) }) }
        }
    }
}
