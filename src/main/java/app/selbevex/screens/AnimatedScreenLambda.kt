package app.selbevex.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.selbevex.controller.ScreenController
import app.selbevex.navigation.Navigator

/** The animated content of a hosted flow (ScreenContentLambda tag 0): the controller draws the target screen. */
class AnimatedScreenLambda(val kind: Int, val navigator: Navigator, val controller: ScreenController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, target: Any?) {
        controller.Screen(scope, target, navigator)
    }
}
