package app.compose.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.passwords.ClickableLinkLambda
import shared.ListLinkParagraph

/**
 * A paragraph (string style) ending with a tappable link, after an optional prefix (text),
 * indented by alpha dp; a tap on the link runs onClick. Decompiled-call form: its recomposition
 * restarts through the first commit's ClickableLinkLambda.
 */
fun showLinkText(
    modifier: Modifier?, text: String?, alpha: Float, style: Int, link: String, onClick: () -> Unit, colorIndex: Int,
    composer: Composer, changed: Int, defaults: Int,
) {
    composer.startRestartGroup(-1394215071)
    val paragraphModifier = (if ((defaults and 1) != 0) null else modifier) ?: Modifier
    val indent = if ((defaults and 4) != 0) 0f else alpha
    runComposable(composer) { ListLinkParagraph(paragraphModifier.padding(start = indent.dp), text ?: "", style, link, onClick) }
    composer.endRestartGroup()?.updateScope(ClickableLinkLambda(modifier, text, alpha, style, link, onClick, colorIndex, changed, defaults))
}
