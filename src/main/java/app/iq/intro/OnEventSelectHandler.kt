/*
 * Callback that sends IntroEventOne to onEvent when kind is 0, and IntroEventTwo for any other
 * kind.
 */
package app.iq.intro

import iqintro.IqIntroEvent
import iqintro.IntroEventOne
import iqintro.IntroEventTwo

class OnEventSelectHandler(
    private val onEvent: (IqIntroEvent) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> onEvent(IntroEventOne)
        else -> onEvent(IntroEventTwo)
    }
}
