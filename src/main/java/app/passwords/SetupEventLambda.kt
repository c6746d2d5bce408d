/*
 * Restart block that re-runs SetupScreen for eventType 0 or SetupContent for any other value. Bit
 * 0 is ORed into the stored bits, and both functions skip only when bits and 0xb equal 2, so
 * stored 2 becomes 3 and the body re-runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.passwords

import androidx.compose.runtime.Composer as m_2
import androidx.compose.runtime.updateChangedFlags
import app.selbevex.dispatch.EventHandler

class SetupEventLambda(
    val onEvent: EventHandler,
    val changedBits: Int,
    val eventType: Int
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        val changedFlags = updateChangedFlags(changedBits or 1)
        when (eventType) {
            0 -> SetupScreen(onEvent, composer, changedFlags)
            else -> SetupContent(onEvent, composer, changedFlags)
        }
    }
}
