package theme

import androidx.compose.ui.text.font.FontFamily

/** The font of the digits on Num Order's tiles (CalculatorScreens.NumberDisplay). */
val DigitFontFamily: FontFamily = FontFamily.SansSerif
