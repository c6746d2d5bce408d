/*
 * Fourteen straight segments among eight points, with horizontal edges at y 10 and y 136.941.
 * Every point ends exactly four segments except (313, 93) and (12, 93), which end two, so every
 * point has an even count.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.StringUtils

internal class Level13 : Level() {

    override val paths: List<Path> get() {
        return listOf(
            StringUtils.line(161f, 270f, 212.704f, 136.941f),
            StringUtils.line(261f, 10f, 212.704f, 136.941f),
            StringUtils.line(212.704f, 136.941f, 161.569f, 93.9689f),
            StringUtils.line(110.434f, 136.941f, 161.569f, 93.9689f),
            StringUtils.line(61f, 10f, 161.569f, 93.9689f),
            StringUtils.line(261f, 10f, 161.569f, 93.9689f),
            StringUtils.line(161f, 270f, 110.434f, 136.941f),
            StringUtils.line(110.434f, 136.941f, 212.704f, 136.941f),
            StringUtils.line(61f, 10f, 110.434f, 136.941f),
            StringUtils.line(61f, 10f, 261f, 10f),
            StringUtils.line(313f, 93f, 161f, 270f),
            StringUtils.line(313f, 93f, 261f, 10f),
            StringUtils.line(61f, 10f, 12f, 93f),
            StringUtils.line(12f, 93f, 161f, 270f)
        )
    }

    /**
     * 325 exceeds the largest x, 313, so a 650-wide display scales by 2 and puts the right tip at
     * 626.
     */
    override val figureWidth: Float
        get() = 325f

    override val figureHeight: Float
        get() = 280f
}
