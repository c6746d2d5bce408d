package app.ui

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

/**
 * A zone button's colours: [containerColor] behind the label and [contentColor] for it, the same
 * when disabled (ZoneUiState holds one pair for the plain and one for the checked state).
 */
fun ButtonColors(containerColor: Color, contentColor: Color): ButtonColors =
    ButtonColors(containerColor, contentColor, containerColor, contentColor)
