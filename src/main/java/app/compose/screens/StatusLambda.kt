/*
 * Recomposition callback that redraws LevelBadge from its captured arguments, forcing a redraw by
 * setting bit 0 of the saved changed mask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.screens

import app.compose.screen.LevelBadge
import app.compose.screens.LevelKind as LevelStatus
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class StatusLambda(
    val level: Int,
    val count: Int,
    val status: LevelStatus,
    val enabled: Boolean,
    val changed: Int
): Function2<Composer, Int, Unit> {
    /**
     * The incoming int is ignored.
     */
    override fun invoke(p1: Composer, p2: Int) {
        LevelBadge(level, count, status, enabled, p1, updateChangedFlags(changed or 1))
    }
}
