package app.ui.components2

import R.d_2
import R.m_2
import app.auth2.ComposeUiUtils
import d0.o_2
import k0.x_2

class ClickableLambda(
    val modifier: o_2,
    val color: Long,
    val contentColor: x_2,
    val borderColor: x_2,
    val text: String,
    val onClick: Function0<Unit>,
    val changedFlags: Int,
) : Function2<m_2, Int, Unit> {
    /**
     * The changed value from the composer is unused. The stored changedFlags is passed with its
     * lowest bit forced on, so 6 becomes 7.
     */
    override fun invoke(composer: m_2, changed: Int) {
        ComposeUiUtils.ActionButton(
            modifier,
            color,
            contentColor,
            borderColor,
            text,
            onClick,
            composer,
            d_2.X(changedFlags or 1),
        )
    }
}
