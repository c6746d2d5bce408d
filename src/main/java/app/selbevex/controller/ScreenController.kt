package app.selbevex.controller

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.selbevex.navigation.Navigator

/** Draws the screens of a hosted flow (ScreenContentLambda tag 0). */
interface ScreenController {
    @Composable
    fun Screen(scope: AnimatedContentScope, screen: Any?, navigator: Navigator)
}
