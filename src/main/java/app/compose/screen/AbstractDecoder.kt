package app.compose.screen

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

/**
 * Shared screen pieces that the first commit's composable lambdas call by this name. Each member
 * is written from its callers.
 */
object AbstractDecoder {

    /** The modifier scaled by scaleX and scaleY (-1 horizontally mirrors the content). */
    @JvmStatic
    fun applyScale(modifier: Modifier, scaleX: Float, scaleY: Float): Modifier = modifier.scale(scaleX, scaleY)

    /** A button labelled with the title, running onClick. */
    @Composable
    fun ActionButton(title: String, onClick: () -> Unit) {
        Button(onClick = onClick) { Text(title) }
    }
}
