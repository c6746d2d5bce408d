/*
 * Wraps a modifier and an optional Int into one Composer callback: kind 0 renders SubtitleText and
 * any other kind renders Builders.ValueContent, each inside runComposable with the same two
 * arguments.
 */
package app.game.screens

import app.billing.Builders
import app.compose.screen.SubtitleText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

class ModifierComposableLambda(
    private val modifier: Modifier,
    private val value: Int?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        p2: Int,
    ) = runComposable(composer) {
        if (kind == 0) {
            SubtitleText(modifier, value)
        } else {
            Builders.ValueContent(modifier, value)
        }
    }
}
