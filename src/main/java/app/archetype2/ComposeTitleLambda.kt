/*
 * Replays one of two composables that show a Long together with a String, keyed by kind. The two
 * public constructors fix kind 1 and kind 0 and take their arguments in different orders.
 */
package app.archetype2

import R.Composer
import R.d_2
import app.compose.screen.ArchetypeScreens
import app.screens2.StorageScreenKt

// Recomposition callback; kind selects which composable is invoked again.
class ComposeTitleLambda private constructor(
    val kind: Int,
    val intArg: Int,
    val longArg: Long,
    val textArg: String,
    val bits: Int
) : (Composer, Int) -> Unit {

    constructor(
        intArg: Int,
        longArg: Long,
        classification: String,
        bits: Int
    ) : this(1, intArg, longArg, classification, bits)

    constructor(
        title: String,
        longArg: Long,
        intArg: Int,
        bits: Int
    ) : this(0, intArg, longArg, title, bits)

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {

            // In this branch intArg gets `or 1` and goes through d_2.X while bits passes
            // unchanged, and the else branch does the reverse.
            0 -> ArchetypeScreens.ColoredText(
                d_2.X(intArg or 1),
                bits,
                longArg,
                p1,
                textArg
            )

            else -> StorageScreenKt.FormattedSizeText(
                intArg,
                d_2.X(bits or 1),
                longArg,
                p1,
                textArg
            )
        }
    }
}
