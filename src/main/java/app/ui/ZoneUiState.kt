/*
 * Pairs an Int text value with two ButtonColors sets, one for the checked state.
 */
package app.ui

import androidx.compose.material3.ButtonColors

data class ZoneUiState(
    @JvmField val text: Int,
    @JvmField val color: ButtonColors,
    @JvmField val checkedColor: ButtonColors,
)
