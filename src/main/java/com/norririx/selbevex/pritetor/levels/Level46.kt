/*
 * Supplies one level figure of eight line paths: vertical edges at x = 317 and x = 9 from y 106 to
 * 217, joined through points near x = 164 at y 45 and 278, plus two lines meeting at (166, 161).
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level46: Level() {
    override val paths: List<Path> get() {
        return listOf(
            line(317f, 106f, 317f, 217f),
            line(9f, 106f, 9f, 217f),

            line(317f, 106f, 166f, 161f),
            line(166f, 161f, 317f, 217f),
            line(317f, 106f, 164f, 45f),
            line(317f, 217f, 164f, 278f),
            line(164f, 45f, 9f, 106f),
            line(165f, 278f, 9f, 217f),

        )
    }

    override val figureHeight: Float get() {
        return 327f
    }

    override val figureWidth: Float get() {
        return 327f
    }
}
