package app.ui.components2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.compose.runComposable

// The app's text composables (the first commit's android.support.v4.media.session.a_2.b and .a),
// called with the composer: a text in a style and colour; bit 4 of defaults leaves textAlign at
// its default. TextLambda (kind 0 for a String, 1 for an AnnotatedString) is their restart block.

fun StyledText(modifier: Modifier, text: String, style: TextStyle, color: Color, textAlign: TextAlign?, composer: Composer, changed: Int, defaults: Int) {
    val composerImpl = composer.startRestartGroup(-1876343012)
    val align = if ((defaults and 16) != 0) null else textAlign
    runComposable(composerImpl) { Text(text, modifier, color, style = style, textAlign = align) }
    composerImpl.endRestartGroup()?.updateScope(TextLambda(modifier, text, style, color, align, changed, defaults, 0))
}

fun StyledText(modifier: Modifier, text: AnnotatedString, style: TextStyle, color: Color, textAlign: TextAlign?, composer: Composer, changed: Int, defaults: Int) {
    val composerImpl = composer.startRestartGroup(1050861923)
    val align = if ((defaults and 16) != 0) null else textAlign
    runComposable(composerImpl) { Text(text, modifier, color, style = style, textAlign = align) }
    composerImpl.endRestartGroup()?.updateScope(TextLambda(modifier, text, style, color, align, changed, defaults, 1))
}
