/*
 * Holds the arguments for one CalculatorScreens.clickableItem call and makes that call when
 * invoked with a composer. The flags argument given to invoke is ignored. Both kind branches make
 * the same call, passing changedFlags with its lowest bit set, through d_2.X, as the changed
 * value.
 */
package app.products

import R.d_2
import R.m_2
import app.ui.screens2.CalculatorScreens
import d0.o_2

class ClickableItemRenderer(
    private val index: Int,
    private val changedFlags: Int,
    private val kind: Int,
    private val cell: o_2,
    private val onClick: () -> Unit,
    private val selected: Boolean
) : Function2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, flags: Int) {
        when (kind) {
            0 -> {
                // The or 1 forces the lowest bit on, so changedFlags=6 hands 7 to d_2.X, while 7
                // stays 7.
                val changed = d_2.X(changedFlags or 1)
                CalculatorScreens.clickableItem(
                    cell = cell,
                    index = index,
                    isSelected = selected,
                    onClick = onClick,
                    composer = composer,
                    changed = changed
                )
            }
            else -> {
                val changed = d_2.X(changedFlags or 1)
                CalculatorScreens.clickableItem(
                    cell = cell,
                    index = index,
                    isSelected = selected,
                    onClick = onClick,
                    composer = composer,
                    changed = changed
                )
            }
        }
    }
}
