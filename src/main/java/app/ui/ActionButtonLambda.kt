/*
 * Keeps a callback, a selector and flags so that a later recomposition can call the same
 * composable again. invoke maps kind to one of twelve targets, each given the same callback, the
 * composer it receives and one flag value derived from the stored flags.
 */
package app.ui

import app.common.OffsetHelper
import app.compose.screen.EventsUi
import app.selbevex.screens.GameScreens
import app.ui.screens2.CalculatorScreens
import app.ui3.UiUtils
import app.util.AppControls
import runtime.ComposeContext
import runtime.ComposeUtils

/**
 * Recomposition entry that calls the composable picked by [kind] with [callback],
 * passing [flags] on as updated change flags.
 */
class ActionButtonLambda(
    @JvmField val flags: Int,
    @JvmField val kind: Int,
    @JvmField val callback: () -> Unit
) : (ComposeContext, Int) -> Unit {
    override fun invoke(composer: ComposeContext, changed: Int) {
        // The changed argument is never read. The value comes from the flags captured at
        // construction, with bit 0 set before ComposeUtils.updateChangedFlags.
        val n = ComposeUtils.updateChangedFlags(flags or 1)
        // Kinds 0 to 10 each have their own target. Any other value, such as 11 or -1, calls
        // createAccountButton.
        when (kind) {
            0 -> OffsetHelper.animationOverlay(callback, composer, n)
            1 -> UiUtils.actionButton(callback, composer, n)
            2 -> CalculatorScreens.primaryButton(callback, composer, n)
            3 -> CalculatorScreens.secondaryButton(callback, composer, n)
            4 -> AppControls.floatingButton(callback, composer, n)
            5 -> CalculatorScreens.tertiaryButton(callback, composer, n)
            6 -> android.support.v4.media.session.a_2.l(callback, composer, n)
            7 -> android.support.v4.media.session.a_2.i(callback, composer, n)
            8 -> GameScreens.actionPanel(callback, composer, n)
            9 -> EventsUi.clickableItem(callback, composer, n)
            10 -> AppControls.linkButton(callback, composer, n)
            else -> AppControls.createAccountButton(callback, composer, n)
        }
    }
}
