/*
 * Holds a StreakUiState, an event adapter and the caller's flags so a profile composable can be
 * re-run. Invoke picks ShowProfileContent or ShowStatsSection and passes the current Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.flow.dispatch.ViewModelEventAdapter
import app.user.StreakUiState
import app.util.ShowProfileContent
import app.util.ShowStatsSection
import kotlin.jvm.functions.Function2

// Restarts the chosen composable during recomposition with the caller's changed flags.
internal class ScreenRecomposer(
    private val uiState: StreakUiState,
    private val onEvent: ViewModelEventAdapter,
    private val flags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * p2 is unused; the stored flags drive the restart.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            // The flags are OR-ed with 1 before updateChangedFlags, so 4 becomes 5.
            0 -> ShowProfileContent(uiState, onEvent, p1, updateChangedFlags(flags or 1))
            else -> ShowStatsSection(uiState, onEvent, p1, updateChangedFlags(flags or 1))
        }
    }
}
