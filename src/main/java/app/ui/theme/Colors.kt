package app.ui.theme

import androidx.compose.ui.graphics.Color

// Colours of the onboarding and the rate-us screens.
val PrimaryColor = Color(0xFF121225)
val RateUsBackground = Color(0xFFF3F1FB)
val ButtonColor = Color(0xFF8C7CFF)
val ButtonDisabledColor = Color(0xFF3A3A5C)
val ButtonDisabledTextColor = Color(0xFF8C8CA6)
val IndicatorColor = Color(0xFF8C7CFF)
val SecondaryTextColor = Color(0xFFB4B4C8)

// Colours of the training boost lines.
val IncomeColor = Color(0xFF81C784)
val MagicColor = Color(0xFFBA68C8)
val CalculatorColor = Color(0xFF4FC3F7)
val CrystalColor = Color(0xFFFFB74D)

// Colours of the game cards and the Twin Food board (CalculatorScreens.ProductCard, GameCell): a
// face-down tile on the screen background, a turned-up, a found and a wrong tile.
val BackgroundColor = Color(0xFF121225)
val TextColor = Color(0xFFFFFFFF)
val PrimaryTileColor = Color(0xFFFFF8E1)
val SecondaryTileColor = Color(0xFF66BB6A)
val TertiaryTileColor = Color(0xFFE53935)
