package app.ui.components

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** The back button of a header (CalculatorScreens.BackHeader): the back image in an icon button. */
@Composable
fun ButtonBack(onClick: () -> Unit) {
    IconButton(onClick = onClick) { BackNavContent(0).invoke() }
}
