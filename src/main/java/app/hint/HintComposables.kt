package app.hint

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norririx.selbevex.R

/** The tutorial's hint pointer (GameScreenLambda kind 2). */
object HintComposables {
    /** The tapping hand; it presses (shrinks a little) while pressed is true. */
    @Composable
    fun handPointer(modifier: Modifier, pressed: Boolean) {
        val scale by animateFloatAsState(if (pressed) 0.85f else 1f, label = "hand")
        Image(painterResource(R.drawable.tap_hand), contentDescription = null, modifier = modifier.size(48.dp).scale(scale))
    }
}
