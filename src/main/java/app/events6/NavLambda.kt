/*
 * Picks, by kind, one of several navigation helpers behind one untyped single-argument function:
 * Int offsets, setting an argument builder's type to IntType, or fade and slide transitions; kinds
 * 0–4 cast p1 and throw ClassCastException on another type, while later kinds ignore p1.
 */
package app.events6

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// Bodies for navigation argument setup, offsets and transitions, chosen by kind.
class NavLambda(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> p1 as Int
        1 -> -(p1 as Int)
        2 -> {
            (p1 as NavArgumentBuilder).type =
                NavType.IntType
            Unit
        }
        // With a width of 1080, content enters from x = 1080 and leaves toward x = -1080, so both
        // screens slide left while fading.
        3 -> (slideInHorizontally(initialOffsetX = NavLambda(0) as (Int) -> Int) + fadeIn()).togetherWith(
            slideOutHorizontally(targetOffsetX = NavLambda(4) as (Int) -> Int) + fadeOut()
        )
        4 -> -(p1 as Int)
        5 -> fadeIn()
        6 -> fadeOut()
        else -> fadeIn().togetherWith(fadeOut())
    }
}
