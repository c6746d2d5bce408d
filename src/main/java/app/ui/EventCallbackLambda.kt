/*
 * Re-invokes one of eight composables that take an event callback, chosen by kind, on each
 * recomposition. The composer comes from the call, and the flags come from construction.
 */
package app.ui

import app.billing.Builders
import app.captcha.ui.CaptchaScreens
import app.common.OffsetHelper
import app.selbevex.screens.GameScreens
import app.screens2.StorageScreen
import app.ui3.UiUtils
import app.util2.AppUtils
import runtime.ComposeContext
import runtime.ComposeUtils

/**
 * Recomposition entry that calls the composable picked by [kind] with the event
 * [callback], passing [flags] on as updated change flags.
 */
class EventCallbackLambda(
    @JvmField val flags: Int,
    @JvmField val kind: Int,
    @JvmField val callback: (Any?) -> Unit
) : (ComposeContext, Int) -> Unit {
    override fun invoke(composer: ComposeContext, changed: Int) {
        // The incoming changed value is ignored. The flags, with bit 0 set, go through
        // ComposeUtils.updateChangedFlags.
        val n = ComposeUtils.updateChangedFlags(flags or 1)
        // Kinds 0 to 6 each have their own target. Every other kind, for example 7 or -1, calls
        // storageScreen.
        when (kind) {
            0 -> GameScreens.gameScreen(callback, composer, n)
            1 -> AppUtils.eventScreen(callback, composer, n)
            2 -> OffsetHelper.eventSheet(callback, composer, n)
            3 -> AppUtils.rangePicker(callback, composer, n)
            4 -> Builders.eventList(callback, composer, n)
            5 -> UiUtils.eventContent(callback, composer, n)
            6 -> CaptchaScreens.captchaScreen(callback, composer, n)
            else -> StorageScreen.storageScreen(callback, composer, n)
        }
    }
}
