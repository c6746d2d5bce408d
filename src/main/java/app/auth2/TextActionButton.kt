package app.auth2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A full-width rounded button with one line of text. */
@Composable
fun TextActionButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = Color.Unspecified,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    textStyle: TextStyle? = null,
    onClick: () -> Unit,
) {
    Button(onClick, modifier.height(48.dp), enabled = enabled, shape = RoundedCornerShape(12.dp), colors = colors) {
        Text(text, color = textColor, textAlign = TextAlign.Center, style = textStyle ?: MaterialTheme.typography.labelLarge)
    }
}
