package ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * A screen's handler of the system back press: while enabled, back calls onBack instead of leaving
 * the screen.
 */
@Composable
fun ScreenBackHandler(enabled: Boolean, onBack: () -> Unit) {
    BackHandler(enabled, onBack)
}
