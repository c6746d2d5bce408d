package app.ui2

import androidx.compose.runtime.Composable
import app.billing.Builders
import app.compose.content.ContentFunction
import app.compose.screen.AbstractDecoder
import app.navigation.Item
import app.navigation.NavController2
import app.ui.motion.AnimatedVisibilityScope

class ComposableScreen(
    private val defaultBackgroundRes: Int,
    private val navController: NavController2,
    private val onLeave: () -> Unit,
    private val onOpenTutorial: () -> Unit
) : ContentFunction {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, backStackEntry: Item) {
        val bundle = backStackEntry.a()
        // A missing bundle or a negative backgroundRes falls back to the default; 0 counts as
        // valid and is kept. Example: -1 gives defaultBackgroundRes.
        val backgroundRes = if (bundle != null) {
            val backgroundResFromBundle = bundle.getInt("backgroundRes")
            if (backgroundResFromBundle >= 0) backgroundResFromBundle else defaultBackgroundRes
        } else {
            defaultBackgroundRes
        }

        Builders.n0(backgroundRes).also {
            // Pause-screen events are handled by ScreenLambda kind 0 against this navController.
            AbstractDecoder.PauseScreen(it, ScreenLambda(navController, 0, onLeave, onOpenTutorial))
        }
    }
}
