package debug

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * White text in [style], drawn for FillLevelLabel (Java); Java can't call Text itself, whose
 * value-class parameters give it a mangled name.
 */
@Composable
fun WhiteText(text: String, style: TextStyle) = Text(text, color = Color.White, style = style)
