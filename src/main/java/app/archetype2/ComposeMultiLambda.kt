/*
 * Captures the arguments for one of five composable calls so that the call can be replayed later
 * with a Composer and an int. It holds two int slots, a bits value and two untyped slots. The
 * constructors set kind and the slot order, and invoke casts the untyped slots back. The value
 * that gets `or 1` and goes through d_2.X differs by branch. Branches 0 and 3 and the else branch
 * wrap intArg2 and pass bits as a separate last argument, while branches 1 and 2 wrap bits.
 */
package app.archetype2

import R.Composer
import R.d_2
import R.MutableState
import d0.Modifier
import app.games.ListItem
import app.compose.screen.ArchetypeScreens
import app.ui.screens2.CalculatorScreens
import app.util.AppUtilsKt
import app.ui3.UiUtils

// Recomposition callback; kind selects which composable is invoked again.
class ComposeMultiLambda private constructor(
    val kind: Int,
    val intArg: Int,
    val intArg2: Int,
    val bits: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : (Composer, Int) -> Unit {

    constructor(
        intArg: Int, intArg2: Int,
        productUi: ListItem,
        onStart: (Any?) -> Unit,
        bits: Int
    ) : this(1, intArg, intArg2, bits, productUi, onStart)

    /**
     * General constructor with a caller-chosen kind, used for branch 0 and the else branch. There,
     * firstArg must be an Int? or a MutableState, and secondArg must be a List or a MutableState.
     */
    constructor(intArg: Int, firstArg: Any?, secondArg: Any?, intArg2: Int, bits: Int, kind: Int) :
            this(kind, intArg, intArg2, bits, firstArg, secondArg)

    constructor(
        modifier: Modifier,
        intArg: Int, intArg2: Int,
        value: String,
        bits: Int
    ) : this(2, intArg, intArg2, bits, modifier, value)

    /**
     * Kind 3 puts title in firstArg and onAction in secondArg, which is the reverse of the type
     * layout used by the kind 2 constructor.
     */
    constructor(
        title: String,
        intArg: Int,
        onAction: () -> Unit,
        intArg2: Int,
        bits: Int
    ) : this(3, intArg, intArg2, bits, title, onAction)

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {

            0 -> ArchetypeScreens.showNumberList(
                intArg,
                firstArg as Int?,
                secondArg as List<*>,
                p1,
                d_2.X(intArg2 or 1),
                bits
            )

            1 -> CalculatorScreens.ProductCard(
                intArg,
                intArg2,
                firstArg as ListItem,
                secondArg as (Any?) -> Unit,
                p1,
                d_2.X(bits or 1)
            )

            2 -> AppUtilsKt.ShowMetricRow(
                firstArg as Modifier,
                intArg,
                intArg2,
                secondArg as String,
                p1,
                d_2.X(bits or 1)
            )

            3 -> UiUtils.SectionHeader(
                firstArg as String,
                intArg,
                secondArg as () -> Unit,
                p1,
                d_2.X(intArg2 or 1),
                bits
            )

            else -> ArchetypeScreens.passwordField(
                intArg,
                firstArg as MutableState<*>,
                secondArg as MutableState<*>,
                p1,
                d_2.X(intArg2 or 1),
                bits
            )
        }
    }
}
