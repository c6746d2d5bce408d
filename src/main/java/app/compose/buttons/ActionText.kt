package app.compose.buttons

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.runComposable

/**
 * A filled button labelled [text] in [textColor] on [containerColor], running [onClick]. The bits
 * of [defaults] mark the parameters left at their defaults (decompiled form): 8 isLoading (false),
 * 32 textStyle (the theme's), 64 shape (rounded 16 dp). While isLoading it shows a spinner.
 */
fun ActionText(
    modifier: Modifier,
    text: String,
    textColor: Color,
    isLoading: Boolean,
    containerColor: Color,
    textStyle: TextStyle?,
    shape: Shape?,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runComposable(composer) {
    val loading = if ((defaults and 8) != 0) false else isLoading
    val style = if ((defaults and 32) != 0) null else textStyle
    val buttonShape = if ((defaults and 64) != 0 || shape == null) RoundedCornerShape(16.dp) else shape
    Button(
        onClick = onClick,
        modifier = modifier.height(56.dp),
        enabled = !loading,
        shape = buttonShape,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = textColor),
    ) {
        if (loading) CircularProgressIndicator(color = textColor) else if (style != null) Text(text, style = style) else Text(text)
    }
}
