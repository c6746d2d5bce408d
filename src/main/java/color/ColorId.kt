package color

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * A colour's id as the Dot Weave tutorial keeps it: its ARGB value, from which
 * androidx.compose.ui.graphics.Color(id) builds the same colour again.
 */
val Color.id: Long get() = toArgb().toLong()
