package app.stats

import androidx.annotation.StringRes
import k0.x_2

/**
 * One stats column: a string-resource title, its raw value, the colors used to draw it and its
 * percent.
 */
data class ColumnInfo(
    @StringRes val titleRes: Int,
    val value: Int,
    val colors: List<x_2>,
    val percent: Float
)
