/*
 * Supplies animated-content transitions and their offset functions, chosen by kind and by the
 * forward direction. Kind 1 slides and fades horizontally, using kinds 2 and 3 as its offset
 * functions, and other kinds either swap instantly or fade and scale in.
 */
package app.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween

@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
class ContentTransitionSpec(val forward: Boolean, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            1 -> {
                val scope = arg as AnimatedContentTransitionScope<*>
                (slideInHorizontally(initialOffsetX = ContentTransitionSpec(forward, 2) as (Int) -> Int).plus(fadeIn()))
                    .togetherWith(slideOutHorizontally(targetOffsetX = ContentTransitionSpec(forward, 3) as (Int) -> Int).plus(fadeOut()))
            }
            // The entry offset is taken from the full width: going forward with a width of 1080,
            // new content starts at 1080, on the right, and going backward it starts at -1080.
            2 -> {
                val value = arg as Int
                if (!forward) -value else value
            }
            // The exit offset mirrors the entry offset, so going forward the old content leaves
            // toward minus the width.
            3 -> {
                val value = arg as Int
                if (forward) -value else value
            }
            else -> {
                val scope = arg as AnimatedContentTransitionScope<*>
                // Forward swaps at once with zero-length fades, while backward fades and scales in
                // from 0.92 over 220 ms after a 90 ms delay as the old content fades out in 90 ms.
                if (forward) {
                    fadeIn(tween(0, 0)).togetherWith(fadeOut(tween(0, 0)))
                } else {
                    (fadeIn(tween(220, 90)).plus(
                        scaleIn(tween(220, 90), 0.92f)
                    )).togetherWith(
                        fadeOut(tween(90, 0))
                    )
                }
            }
        }
    }
}
