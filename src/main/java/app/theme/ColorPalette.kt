package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's colours, read by name across the screens (the first commit names them but does not
 * hold their values). A light theme: white surfaces, dark text, a violet primary and an amber
 * accent; green and red tell success and failure apart.
 */
object ColorPalette {
    // Base roles
    val primary = Color(0xFF6C4CF1)
    @get:JvmName("getPrimaryUpper")
    val Primary = primary
    val primaryAccent = Color(0xFF8F75FF)
    val secondary = Color(0xFF3D8BFF)
    val secondaryAccent = Color(0xFF69A7FF)
    val accent = Color(0xFFFFA726)
    val accentColor = accent
    val onAccent = Color(0xFF1E1B2E)
    val highlight = Color(0xFFFFC83D)
    val background = Color(0xFFF6F4FB)
    val backgroundColor = background
    val screenBackground = background
    val onBackground = Color(0xFF1E1B2E)
    val surface = Color(0xFFFFFFFF)
    val onSurface = Color(0xFF1E1B2E)
    val on = onSurface
    val surfaceVariant = Color(0xFFECE8F7)
    val cardBackground = surface
    val foreground = Color(0xFF1E1B2E)
    val contentColor = foreground
    val DarkPurpleBackground = Color(0xFF2B1E5C)
    val ActionBackground = primary
    val tooltipBackground = Color(0xFF2B1E5C)

    // Text
    val text = Color(0xFF1E1B2E)
    val textColor = text
    val textPrimary = text
    @get:JvmName("getTextPrimaryUpper")
    val TextPrimary = text
    val defaultText = text
    val bodyText = Color(0xFF3A3650)
    val TextBody = bodyText
    val secondaryText = Color(0xFF6E6A80)
    val TextSecondary = secondaryText
    val labelColor = secondaryText
    val muted = Color(0xFF9A96AA)
    val InactiveContent = muted
    val HighEmphasisDark = Color(0xDE000000)
    val MediumEmphasisDark = Color(0x99000000)
    val actionText = primary
    val linkColor = secondary

    // Lines and shapes
    val divider = Color(0xFFE2DEEC)
    val DividerColor = divider
    val BorderColor = Color(0xFFD3CEE3)
    val outlineColor = BorderColor
    val gridColor = Color(0xFFE9E6F2)
    val dashColor = Color(0xFFB9B4CC)
    val barColor = primary
    val TrackColor = Color(0xFFE4E0F0)
    val gradientColor = Color(0xFFF6F4FB)
    val pathColor = primary
    @get:JvmName("getPathColorUpper")
    val PathColor = pathColor
    val closedPathColor = Color(0xFF4CAF50)
    val DefaultCellColor = Color(0xFFECE8F7)
    val grey = Color(0xFF9E9E9E)
    val neutral = grey
    val Default = Color(0xFF6E6A80)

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
    val metricOneSecondary = Color(0xFFD9D0FF)
    val metricTwoPrimary = Color(0xFF3D8BFF)
    val metricTwoSecondary = Color(0xFFCFE2FF)
    val metricThreePrimary = Color(0xFF4CAF50)
    val metricThreeSecondary = Color(0xFFD3EED4)
    val metricFourGlow = Color(0xFFFFC83D)
    val metricFivePrimary = Color(0xFFFF7043)
    val metricFiveSecondary = Color(0xFFFFD8CC)
    val metricSixPrimary = Color(0xFFEC407A)
    val metricSixSecondary = Color(0xFFF9D0DE)
}
