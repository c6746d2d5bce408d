/*
 * Adapts two composables to a (Composer, Int) function chosen by kind: 0 gives RateAndStatusCard
 * and any other value gives ItemEntry. The same onEvent callback goes to both.
 */
package app.game.ui

import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.compose.screen.ArchetypeScreens
import app.screens2.ItemEntry
import rating.RateStatus
import result.StatisticState

/**
 * Two-in-One Wrapper: ItemEntry and RateAndStatusCard
 * Combines both components into a single wrapper, switching on [kind].
 */
class RateStatusWrapper(
    val rateStatus: Any?,
    val onEvent: Function1<Any?, Unit>,
    val flags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        // The public constructor does not tie kind to the type of rateStatus, so a non-null value
        // of the wrong type makes the cast throw ClassCastException.
        if (this.kind == 0) {
            ArchetypeScreens.RateAndStatusCard(
                this.rateStatus as RateStatus?,
                this.onEvent
            )
        } else {
            ItemEntry(
                this.rateStatus as StatisticState?,
                this.onEvent
            )
        }
    }
}
