/*
 * Stores the arguments of one of several composable calls so that the call can be replayed later
 * with a Composer and an int. The private primary constructor keeps a kind tag, three untyped
 * argument slots, a flag and a bits value. The public constructors fill those slots in a fixed
 * order, and invoke casts them back to the types each target expects. Every branch passes bits,
 * with its lowest bit forced on, through d_2.X.
 */
package app.archetype2

import R.Composer
import R.d_2
import d0.Modifier
import app.navgraph.TutorialNavAction
import app.compose.screen.ArchetypeScreens
import app.util.AppUtilsKt
import app.captcha.ui.CaptchaScreens
import app.captcha.ui.Subscription
import app.adhd.result.AdhdResultScreensKt

// Recomposition callback; kind selects which composable is invoked again.
class ComposeActionLambda private constructor(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val flag: Boolean,
    val bits: Int
) : (Composer, Int) -> Unit {

    /**
     * Fixes kind to 1 and puts modifier in firstArg, onDelete in secondArg and onLogout in
     * thirdArg, which matches the casts in the kind 1 branch.
     */
    constructor(
        modifier: Modifier,
        onDelete: () -> Unit,
        onLogout: () -> Unit,
        flag: Boolean,
        bits: Int
    ) : this(1, modifier, onDelete, onLogout, flag, bits)

    /**
     * Fixes kind to 2 but swaps the slot order, so onEvent goes to secondArg and sub goes to
     * thirdArg.
     */
    constructor(
        modifier: Modifier,
        sub: Subscription,
        flag: Boolean,
        onEvent: (Any?) -> Unit,
        bits: Int
    ) : this(2, modifier, onEvent, sub, flag, bits)

    /**
     * The caller chooses kind. onClose lands in firstArg, onLeaveFeedback in secondArg and onRetry
     * in thirdArg, so the parameter order differs from the slot order.
     */
    constructor(
        flag: Boolean,
        onClose: () -> Unit,
        onRetry: () -> Unit,
        onLeaveFeedback: () -> Unit,
        bits: Int,
        kind: Int
    ) : this(kind, onClose, onLeaveFeedback, onRetry, flag, bits)

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {

            0 -> ArchetypeScreens.optionsPanel(
                flag,
                firstArg as TutorialNavAction,
                thirdArg as TutorialNavAction,
                secondArg as () -> Unit,
                p1,
                d_2.X(bits or 1)
            )

            1 -> AppUtilsKt.actionButtons(
                firstArg as Modifier,
                secondArg as () -> Unit,
                thirdArg as () -> Unit,
                flag,
                p1,
                d_2.X(bits or 1)
            )

            2 -> CaptchaScreens.SelectableItem(
                firstArg as Modifier,
                thirdArg as Subscription,
                flag,
                secondArg as (Any?) -> Unit,
                p1,
                d_2.X(bits or 1)
            )

            else -> AdhdResultScreensKt.ResultDetailsContent(
                flag,
                firstArg as TutorialNavAction,
                thirdArg as TutorialNavAction,
                secondArg as () -> Unit,
                p1,
                d_2.X(bits or 1)
            )
        }
    }
}
