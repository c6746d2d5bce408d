package theme

import androidx.compose.ui.graphics.Color

/**
 * The app's colours: light text on dark surfaces, a violet primary and an amber highlight.
 */
object AppColors {
    val background = Color(0xFF121225)
    val surface = Color(0xFF1C1C34)
    val surfaceVariant = Color(0xFF2A2A46)
    val cardBackground = Color(0xFF24243E)
    val chipBackground = Color(0xFF33335A)
    val primary = Color(0xFF8C7CFF)
    val highlight = Color(0xFFFFC83D)
    val text = Color(0xFFFFFFFF)
    val textPrimary = Color(0xFFFFFFFF)
    val textSecondary = Color(0xFFB4B4C8)
    val titleColor = Color(0xFFFFFFFF)
    val captionColor = Color(0xFF9C9CB4)
    val labelColor = Color(0xFFD0D0E0)
    val chipText = Color(0xFFE8E8F4)
    val linkColor = Color(0xFF7FB2FF)
    val border = Color(0xFF44446A)
    val neutral = Color(0xFF6E6E8C)
    val barInactive = Color(0xFF3A3A5C)
    val categoryOne = Color(0xFF4FC3F7)
    val categoryTwo = Color(0xFF81C784)
    val categoryThree = Color(0xFFFFB74D)
    val categoryFour = Color(0xFFE57373)
}
