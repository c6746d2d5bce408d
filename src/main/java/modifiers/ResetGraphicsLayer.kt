package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Draws the content in a layer of its own with no transform, so a child's 3D rotation
 * (CalculatorScreens.NumberDisplay's flip) is kept inside the cell.
 */
fun Modifier.resetGraphicsLayer(): Modifier = graphicsLayer()
