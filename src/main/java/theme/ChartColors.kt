package theme

import androidx.compose.ui.graphics.Color

// Colours of the level statistics chart: the dashed grid lines and the titles under the bars.
val ChartLineColor = Color(0xFF44446A)
val ChartLabelColor = Color(0xFFB4B4C8)
