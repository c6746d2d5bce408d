/*
 * Replays BoxLayout with a stored modifier and three paddings whenever the composer invokes it.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.screens2.BoxLayout

/** Лямбда-контейнер для Modifier */
private class ModifierLambda(
    private val modifier: Modifier,
    private val paddingStart: Int,
    private val paddingTop: Int,
    private val paddingEnd: Int,
    private val changedFlags: Int
) : (Composer?, Int) -> Unit {
    /**
     * The incoming changed is ignored; the stored flags are passed with the low bit set.
     */
    override fun invoke(composer: Composer?, changed: Int) { BoxLayout(modifier, paddingStart, paddingTop, paddingEnd, composer, changedFlags or 1) }
}
