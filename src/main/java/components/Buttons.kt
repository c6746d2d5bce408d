/*
 * Two filled Material 3 buttons, both with Background-coloured text. AccentButton takes its
 * container colour and text style from the caller. PrimaryButton always uses Accent and looks up
 * its label from a string resource.
 */
package components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme.Accent
import theme.Background

/**
 * A filled button in the given colour with dark text.
 */
@Composable
fun AccentButton(modifier: Modifier, text: String, containerColor: Color, textStyle: TextStyle, onClick: () -> Unit) {
    // Unlike AppButton, this button has no enabled parameter, so it can always be clicked.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = Background)
    ) {
        Text(text = text, style = textStyle)
    }
}

/**
 * The accent button with a text from the resources.
 */
@Composable
fun PrimaryButton(textRes: Int, modifier: Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = Accent, contentColor = Background)
    ) {
        // The extra 6dp of padding above and below the text makes PrimaryButton taller than an
        // AccentButton with the same label.
        Text(text = stringResource(textRes), modifier = Modifier.padding(vertical = 6.dp))
    }
}
