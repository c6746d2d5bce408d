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

    /** The brain-zone buttons: each zone's gradient from start over middle to end. */
    val zoneOneStart = Color(0xFF4FC3F7)
    val zoneOneMiddle = Color(0xFF2196F3)
    val zoneOneEnd = Color(0xFF1565C0)
    val zoneTwoStart = Color(0xFF81C784)
    val zoneTwoMiddle = Color(0xFF43A047)
    val zoneTwoEnd = Color(0xFF1B5E20)
    val zoneThreeStart = Color(0xFFFFB74D)
    val zoneThreeMiddle = Color(0xFFFB8C00)
    val zoneThreeEnd = Color(0xFFE65100)
    val zoneFourStart = Color(0xFFE57373)
    val zoneFourMiddle = Color(0xFFE53935)
    val zoneFourEnd = Color(0xFFB71C1C)
    val zoneFiveStart = Color(0xFFBA68C8)
    val zoneFiveMiddle = Color(0xFF8E24AA)
    val zoneFiveEnd = Color(0xFF4A148C)
    val primaryLight = Color(0xFFB3A8FF)
    val backgroundLight = Color(0xFF2A2A46)

    /** The filled action button under a game's intro page (its text is in the background colour). */
    val buttonContent = Color(0xFFFFC83D)

    /** The outline drawn around a path shape. */
    val pathOutline = Color(0xFFFFFFFF)
}
