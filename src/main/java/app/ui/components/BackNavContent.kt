/*
 * Draws one of two kinds of content chosen by kind. Kind 0 shows a back image from a drawable
 * resource. Any other kind shows a loading overlay that fills the space it is given, tints it with
 * 10% black and centers a dark gray spinner.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class BackNavContent(
    private val kind: Int,
) {
    @Composable
    fun invoke() {
        when (kind) {
            0 -> Image(painterResource(2131166151), contentDescription = "back")
            else -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.1f)),
                contentAlignment = Alignment.Center
            ) {
                // The spinner is centered both by the Box's contentAlignment and by its own align
                // modifier, and either one alone would center it.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.DarkGray,
                    strokeWidth = 4.dp
                )
            }
        }
    }
}
