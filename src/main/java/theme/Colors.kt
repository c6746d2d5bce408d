package theme

import androidx.compose.ui.graphics.Color

// Colours of the paywall: light text on a dark background, with an amber accent for the chosen
// plan, the badge and the purchase button.
val Background = Color(0xFF16162A)
val CardBackground = Color(0xFF26263E)
val HighlightCardBackground = Color(0xFF34345A)
val FieldBackground = Color(0xFF26263E)
val Accent = Color(0xFFFFC83D)
val TextPrimary = Color(0xFFFFFFFF)
val SecondaryText = Color(0xFFB4B4C8)
val TermsText = Color(0xFF8C8CA6)
