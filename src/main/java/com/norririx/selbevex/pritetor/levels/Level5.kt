/*
 * Supplies one level figure of eight line paths with a size 313 wide and 312 tall. Every
 * coordinate stays below those values, the largest being 306.288 and 304.368.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level5: Level() {
    override val paths: List<Path> get() {
        return listOf(
            line(1f, 1f, 248.908f, 160.5f),
            line(1f, 1f, 160.763f, 246.5f),
            line(249.493f, 160.084f, 236f, 236f),
            line(236f, 236f, 161f, 247f),
            line(161.415f, 246.279f, 122.355f, 304.368f),
            line(306.288f, 120.409f, 249.288f, 160.581f),
            line(122.536f, 304.185f, 1f, 1f),
            line(306f, 120.5f, 1f, 1.30994f),
        )
    }

    override val figureHeight: Float get() {
        return 312f
    }

    override val figureWidth: Float get() {
        return 313f
    }
}
