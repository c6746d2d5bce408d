/*
 * Shows PauseScreen over a background image and hands it a kind-0 ScreenLambda. That lambda maps
 * pause events to navigation on navController and to the two callbacks.
 */
package app.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class ComposableScreen(
    private val defaultBackgroundRes: Int,
    private val navController: NavController,
    private val onLeave: () -> Unit,
    private val onOpenTutorial: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val bundle = backStackEntry.arguments
        // getInt reads a missing key as 0, which passes the >= 0 test. So only a negative stored
        // value, such as -1, falls back to defaultBackgroundRes.
        val backgroundRes = if (bundle != null) {
            val backgroundResFromBundle = bundle.getInt("backgroundRes")
            if (backgroundResFromBundle >= 0) backgroundResFromBundle else defaultBackgroundRes
        } else {
            defaultBackgroundRes
        }

        painterResource(backgroundRes).also {
            PauseScreen(it, ScreenLambda(navController, 0, onLeave, onOpenTutorial))
        }
    }
}
