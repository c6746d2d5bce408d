/*
 * Holds one statistics column: a title string resource, a value, colors and a percent.
 */
package app.stats

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

data class ColumnInfo(
    @StringRes val titleRes: Int,
    val value: Int,
    val colors: List<Color>,
    val percent: Float
)
