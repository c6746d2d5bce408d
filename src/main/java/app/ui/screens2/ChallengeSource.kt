package app.ui.screens2

import androidx.compose.ui.graphics.Color

/**
 * What the challenge banner (CalculatorScreens.infoBanner) shows: the colour its gradient runs to,
 * the icon, the title and the subtitle.
 */
data class ChallengeSource(val color: Color, val iconRes: Int, val titleRes: Int, val subtitle: String)
