package app.dorlezo.state

import app.extras.ContentFunction
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Renders one AnimatedContent frame as an image. targetState is used directly as a drawable
 * resource id, so callers must animate over resource ids.
 */
internal object AnimatedLevelContent :
    ContentFunction {
    override fun invoke(
        `$this$AnimatedContent`: AnimatedContentScope,
        targetState: Int,
        `$composer`: Composer?,
        `$changed`: Int
    ) {
        Image(
            painter = painterResource(targetState),
            contentDescription = null,
            modifier = androidx.compose.foundation.layout.c_2
                .d(Modifier, 1.0f).padding(4.dp),
            contentScale = A0.o_2.b
        )
    }
}
