package app.ui.components2

import L0.L_2
import O.e_2
import R.d_2
import R.m_2
import app.auth2.ComposeUiUtils
import d0.o_2
import k0.x_2

class ButtonLambda(
    val modifier: o_2,
    val text: String,
    val contentColor: x_2,
    val enabled: Boolean,
    val backgroundColor: x_2,
    val textStyle: L_2,
    val config: e_2,
    val onClick: Function0<Unit>,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<m_2, Int, Unit> {
    /**
     * Replays one TextActionButton call. The incoming changed value is ignored, changedFlags gets
     * its lowest bit set, and defaultFlags passes unchanged.
     */
    override fun invoke(composer: m_2, changed: Int) {
        ComposeUiUtils.TextActionButton(
            modifier,
            text,
            contentColor,
            enabled,
            backgroundColor,
            textStyle,
            config,
            onClick,
            composer,
            d_2.X(changedFlags or 1),
            defaultFlags,
        )
    }
}
