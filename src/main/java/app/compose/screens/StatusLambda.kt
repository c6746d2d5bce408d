package app.compose.screens

import R.d_2
import R.m_2
import app.compose.screen.LevelBadge

class StatusLambda(
    val level: Int,
    val count: Int,
    val status: LevelStatus,
    val enabled: Boolean,
    val changed: Int
): Function2<m_2, Int, Unit> {
    /**
     * The incoming p2 is ignored; changed with bit 0 set is passed on instead.
     */
    override fun invoke(p1: m_2, p2: Int) {
        LevelBadge(level, count, status, enabled, p1, d_2.X(changed or 1))
    }
}
