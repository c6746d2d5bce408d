package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's colours, read by name across the screens (the first commit names them but does not
 * hold their values). A dark theme that matches theme.AppColors: deep navy surfaces, white text,
 * a violet primary and an amber accent; green and red tell success and failure apart.
 */
object ColorPalette {
    // Base roles
    val primary = Color(0xFF8C7CFF)
    @get:JvmName("getPrimaryUpper")
    val Primary = primary
    val primaryAccent = Color(0xFF8F75FF)
    val secondary = Color(0xFF3D8BFF)
    val secondaryAccent = Color(0xFF69A7FF)
    val accent = Color(0xFFFFA726)
    val accentColor = accent
    val onAccent = Color(0xFF121225)
    val highlight = Color(0xFFFFC83D)
    val background = Color(0xFF121225)
    val backgroundColor = background
    val screenBackground = background
    val onBackground = Color(0xFFFFFFFF)
    val surface = Color(0xFF1C1C34)
    val onSurface = Color(0xFFFFFFFF)
    val on = onSurface
    val surfaceVariant = Color(0xFF2A2A46)
    val cardBackground = Color(0xFF24243E)
    val foreground = Color(0xFFFFFFFF)
    val contentColor = foreground
    val DarkPurpleBackground = Color(0xFF2B1E5C)
    val ActionBackground = primary
    val tooltipBackground = Color(0xFF2B1E5C)

    // Text
    val text = Color(0xFFFFFFFF)
    val textColor = text
    val textPrimary = text
    @get:JvmName("getTextPrimaryUpper")
    val TextPrimary = text
    val defaultText = text
    val bodyText = Color(0xFFE8E8F4)
    val TextBody = bodyText
    val secondaryText = Color(0xFFB4B4C8)
    val TextSecondary = secondaryText
    val labelColor = secondaryText
    val muted = Color(0xFF9C9CB4)
    val InactiveContent = muted
    val HighEmphasisDark = Color(0xDEFFFFFF)
    val MediumEmphasisDark = Color(0x99FFFFFF)
    val actionText = primary
    val linkColor = secondary

    // Lines and shapes
    val divider = Color(0xFF3A3A5C)
    val DividerColor = divider
    val BorderColor = Color(0xFF44446A)
    val outlineColor = BorderColor
    val gridColor = Color(0xFF33335A)
    val dashColor = Color(0xFF6E6E8C)
    val barColor = primary
    val TrackColor = Color(0xFF3A3A5C)
    val gradientColor = Color(0xFF121225)
    val pathColor = primary
    @get:JvmName("getPathColorUpper")
    val PathColor = pathColor
    val closedPathColor = Color(0xFF4CAF50)
    val DefaultCellColor = Color(0xFF2A2A46)
    val grey = Color(0xFF9E9E9E)
    val neutral = grey
    val Default = Color(0xFFB4B4C8)

    // States
    val green = Color(0xFF4CAF50)
    @get:JvmName("getGreenUpper")
    val Green = green
    val success = green
    val successColor = green
    val Red = Color(0xFFE53935)
    val failColor = Red
    val Orange = Color(0xFFFF9800)

    // Metric pairs (stats charts): one strong and one light tone each
    val metricOnePrimary = Color(0xFF6C4CF1)
    val metricOneSecondary = Color(0xFF3B3470)
    val metricTwoPrimary = Color(0xFF3D8BFF)
    val metricTwoSecondary = Color(0xFF23406B)
    val metricThreePrimary = Color(0xFF4CAF50)
    val metricThreeSecondary = Color(0xFF274A2A)
    val metricFourGlow = Color(0xFFFFC83D)
    val metricFivePrimary = Color(0xFFFF7043)
    val metricFiveSecondary = Color(0xFF5A3024)
    val metricSixPrimary = Color(0xFFEC407A)
    val metricSixSecondary = Color(0xFF5A2438)
}
