package app.feedback

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * The back icon that BackIconContent (Java) draws; Java can't call Icon itself, whose tint
 * parameter gives it a mangled name.
 */
@Composable
fun BackIcon(painter: Painter) = Icon(painter, "back")
