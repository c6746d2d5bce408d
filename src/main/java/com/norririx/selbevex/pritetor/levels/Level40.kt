/*
 * Supplies one level figure: eighteen paths built with the line helper and a 327 by 327 size. The
 * segments meet at shared coordinates such as (164, 50), (190, 95) and (245, 245). Most points
 * come in pairs around x = 164, for example 217 and 113 or 190 and 139.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level40: Level() {
    /**
     * paths is a getter with a body, so every read runs it again and returns a new list.
     */
    override val paths: List<Path> get() {
        return listOf(
            line(164f, 50f, 190f, 95f),
            line(164f, 50f, 139f, 95f),
            line(217f, 13f, 164f, 50f),
            line(113f, 13f, 164f, 50f),

            line(245f, 245f, 82f, 245f),
            line(164f, 314f, 82f, 245f),

            line(217f, 69f, 217f, 13f),
            line(82f, 245f, 139f, 95f),
            line(245f, 245f, 190f, 95f),

            line(113f, 13f, 113f, 69f),

            line(113f, 13f, 217f, 13f),
            line(217f, 69f, 190f, 95f),

            line(113f, 69f, 139f, 95f),
            line(190f, 95f, 164f, 122f),
            line(164f, 122f, 139f, 95f),

            line(245f, 245f, 164f, 198f),
            line(245f, 245f, 164f, 314f),
            line(164f, 198f, 82f, 245f),

        )
    }

    override val figureHeight: Float get() {
        return 327f
    }

    override val figureWidth: Float get() {
        return 327f
    }
}
