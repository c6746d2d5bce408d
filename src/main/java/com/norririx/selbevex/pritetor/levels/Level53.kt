/*
 * Ten line calls make side verticals at x = 7 and x = 320, each split at y = 164, with six calls
 * meeting at the center (164, 164).
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level53 : Level() {
    override val figureHeight: Float
        get() = 327f
    override val figureWidth: Float
        get() = 327f

    /**
     * The corners lie at y = 48 and y = 279, which keeps the figure within a unit of centered on y
     * = 164 (164 − 48 = 116, 279 − 164 = 115).
     */
    override val paths: List<Path>
        get() = listOf(
            line(320f, 164f, 320f, 279f),
            line(320f, 279f, 164f, 164f),
            line(7f, 164f, 7f, 279f),
            line(7f, 279f, 164f, 164f),
            line(320f, 164f, 164f, 164f),
            line(7f, 164f, 164f, 164f),
            line(320f, 48f, 320f, 164f),
            line(164f, 164f, 320f, 48f),
            line(7f, 48f, 7f, 164f),
            line(164f, 164f, 7f, 48f),
        )
}
