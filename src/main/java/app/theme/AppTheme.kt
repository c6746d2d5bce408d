/*
 * Wraps Compose content in a Material 3 theme. The colors are fixed once, and the other two theme
 * parts are read from shared holders on each call.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

object AppTheme {

    // Library default colors, except the two taken from ColorPalette.
    val palette: ColorScheme = lightColorScheme(
        surface = ColorPalette.surface, onSurface = ColorPalette.onSurface,
    )

    @Composable
    fun ThemedContent(content: @Composable () -> Unit) {
        val scheme = AnonymousDataRepository.scheme
        val values = ThemeValuesHolder.values
        // The arguments are positional, so their order maps them to the color scheme, shapes and
        // typography.
        MaterialTheme(
            palette,
            scheme,
            values,
            content,
        )
    }
}
