package chart

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Описатель «значка»: подпись, цвета и начертание текста.
 */
data class Badge(
    val label: String,
    val color: Color,
    val textColor: Color,
    val fontWeight: FontWeight = FontWeight.Normal
)
