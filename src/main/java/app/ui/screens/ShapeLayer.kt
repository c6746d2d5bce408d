package app.ui.screens

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Clips the content, and its press feedback, to shape. */
fun Modifier.withShapeLayer(shape: Shape): Modifier = clip(shape)
