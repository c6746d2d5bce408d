package app.events6

import i2.NavArgumentBuilder
import i2.NavType
import app.ui.motion.MotionDefaults
import app.ui.motion.PaddingModifierFactory

// Bodies for navigation argument setup, offsets and transitions, chosen by kind.
class NavLambda(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // A p1 of the wrong type throws ClassCastException.
        0 -> p1 as Int
        1 -> -(p1 as Int)
        2 -> {
            (p1 as NavArgumentBuilder).type =
                NavType.b
            // Setter kinds return Unit.
            Unit
        }
        // Enter slides with NavLambda(0), which passes the offset unchanged; exit uses
        // NavLambda(4), which negates it, so 300 becomes -300. Each adds a fade.
        3 -> PaddingModifierFactory.combine(
            MotionDefaults.slideInEnter(NavLambda(0) as (Int) -> Int) + MotionDefaults.enterFadeIn(),
            MotionDefaults.slideOutExit(NavLambda(4) as (Int) -> Int) + MotionDefaults.exitFadeOut()
        )
        4 -> -(p1 as Int)
        5 -> MotionDefaults.enterFadeIn()
        6 -> MotionDefaults.exitFadeOut()
        else -> PaddingModifierFactory.combine(
            MotionDefaults.enterFadeIn(),
            MotionDefaults.exitFadeOut()
        )
    }
}
