/*
 * Covers its parent with a black layer at 0.4 alpha and a spinner in the centre, or draws nothing
 * at all.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A dimmed full-screen spinner shown while visible. */
@Composable
fun LoadingOverlay(visible: Boolean = true) {
    // When visible is false, nothing is emitted, not even the dimmed layer.
    if (!visible) return
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
