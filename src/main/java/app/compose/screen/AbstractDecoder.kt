package app.compose.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppColors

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

    /** A section's title over its description, as on the tests' intro pages. */
    @Composable
    fun TitleWithDescription(title: String, description: String) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
            Text(title, color = AppColors.text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.padding(top = 4.dp))
            Text(description, color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
