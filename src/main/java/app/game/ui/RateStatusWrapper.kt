package app.game.ui

import app.ui.screens2.CalculatorScreens
import kotlin.jvm.functions.Function1
import runtime.ComposeFlags
import runtime.Composer
import app.compose.screen.ArchetypeScreens
import app.screens2.StorageScreenKt

/**
 * Two-in-One Wrapper: ItemEntry and RateAndStatusCard
 * Combines both components into a single wrapper, switching on [kind].
 */
class RateStatusWrapper(
    val rateStatus: CalculatorScreens,
    val onEvent: Function1<Any?, Unit>,
    val flags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Kind 0 renders RateAndStatusCard and any other value renders ItemEntry. Both get the same
     * rateStatus and onEvent, plus the stored flags with bit 0 set in place of the incoming
     * changed value.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if (this.kind == 0) {
            ArchetypeScreens.RateAndStatusCard(
                this.rateStatus,
                this.onEvent,
                composer,
                ComposeFlags.updateChangedFlags(this.flags or 1)
            )
        } else {
            StorageScreenKt.ItemEntry(
                this.rateStatus,
                this.onEvent,
                composer,
                ComposeFlags.updateChangedFlags(this.flags or 1)
            )
        }
    }
}
