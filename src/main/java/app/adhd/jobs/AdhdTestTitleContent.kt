/*
 * Compose content for an animated title. The Int key is a string resource id, shown centered in
 * the primary text color with the theme's titleLarge style.
 */
package app.adhd.jobs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.theme.ColorPalette
import app.ui3.getStringRes

val AdhdTestTitleContent: @Composable AnimatedContentScope.(Int) -> Unit = { contentKey ->
    Text(
        text = getStringRes(contentKey),
        color = ColorPalette.textPrimary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge
    )
}
