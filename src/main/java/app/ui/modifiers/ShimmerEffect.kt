package app.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.calendar.ComposedModifierFactory

/** The loading shimmer of a card's picture (CalculatorScreens.ProductCard). */
fun Modifier.shimmerEffect(): Modifier = composed { ComposedModifierFactory.SHIMMER(this) }
