/*
 * Two small building blocks in the app theme. The first is a Material 3 filled button whose
 * colours default to AppColors.primary and AppColors.text. The second is a horizontal divider in
 * AppColors.border.
 */
package components

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import theme.AppColors

/** A filled button with a text, in the app's primary colours unless given others. */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color = AppColors.primary,
    contentColor: Color = AppColors.text,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    onClick: () -> Unit,
) {
    // Only the container and content colours are passed to buttonColors. When enabled is false,
    // the disabled colours stay Material's defaults.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor)
    ) {
        Text(text = text, style = textStyle)
    }
}

/** A thin line between rows. */
@Composable
fun AppDivider(modifier: Modifier = Modifier) {
    // The divider's thickness is left at HorizontalDivider's default; only its colour is set here.
    HorizontalDivider(modifier = modifier, color = AppColors.border)
}
