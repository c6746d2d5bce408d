package app.screens

import app.ui.animation.AnimationSpecFactory
import app.ui.motion.AnimatedContentScope
import app.ui.motion.MotionDefaults
import app.ui.motion.PaddingModifierFactory
import kotlin.jvm.functions.Function1

/**
 * kind selects the role: 1 builds the slide transition, 2 and 3 compute enter and exit offsets,
 * and any other value builds the fade transition.
 */
class ContentTransitionSpec(val forward: Boolean, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            1 -> {
                val scope = arg as AnimatedContentScope
                PaddingModifierFactory.togetherWith(
                    MotionDefaults.slideInHorizontally(ContentTransitionSpec(forward, 2)).plus(MotionDefaults.fadeIn(null, 3)),
                    MotionDefaults.slideOutHorizontally(ContentTransitionSpec(forward, 3)).plus(MotionDefaults.fadeOut(null, 3))
                )
            }
            // Enter offset: 300 becomes -300 when not forward and stays 300 when forward.
            2 -> {
                val value = arg as Int
                if (!forward) -value else value
            }
            // Exit offset takes the opposite sign of the enter offset, so old and new content move
            // in the same direction.
            3 -> {
                val value = arg as Int
                if (forward) -value else value
            }
            else -> {
                val scope = arg as AnimatedContentScope
                // Forward uses tween(0, 0) on both sides, so the content changes without a visible
                // fade.
                if (forward) {
                    PaddingModifierFactory.togetherWith(
                        MotionDefaults.fadeIn(AnimationSpecFactory.tween(0, 0, null, 6), 2),
                        MotionDefaults.fadeOut(AnimationSpecFactory.tween(0, 0, null, 6), 2)
                    )
                } else {
                    // Back fades and scales the new content in from 0.92 with tween(220, 90),
                    // while the old one fades with tween(90, 0).
                    PaddingModifierFactory.togetherWith(
                        MotionDefaults.fadeIn(AnimationSpecFactory.tween(220, 90, null, 4), 2).plus(
                            MotionDefaults.scaleIn(AnimationSpecFactory.tween(220, 90, null, 4), 0.92f, 4)
                        ),
                        MotionDefaults.fadeOut(AnimationSpecFactory.tween(90, 0, null, 6), 2)
                    )
                }
            }
        }
    }
}
