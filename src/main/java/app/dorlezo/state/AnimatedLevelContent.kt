/*
 * Draws the content for each target state of an animated swap, treating the state as a drawable
 * resource id. Each state's image fills the available space with a 4 dp inset and is scaled to fit
 * without cropping.
 */
package app.dorlezo.state

import app.compose.runComposable
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object AnimatedLevelContent :
    Function4<AnimatedContentScope, Int, Composer?, Int, Unit> {
    override fun invoke(
        `$this$AnimatedContent`: AnimatedContentScope,
        targetState: Int,
        `$composer`: Composer?,
        `$changed`: Int
    ) = runComposable(`$composer`) {
        // targetState goes straight to painterResource, so every state must be a valid drawable
        // id. A null contentDescription makes accessibility services skip the image.
        Image(
            painter = painterResource(targetState),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(1.0f).padding(4.dp),
            contentScale = ContentScale.Fit
        )
    }
}
