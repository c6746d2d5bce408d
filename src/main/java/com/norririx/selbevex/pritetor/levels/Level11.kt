/*
 * Eleven straight segments between seven points; (109.5, 240.5) and (109.5, 75.5) each end three
 * segments, and every other point ends an even number.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.StringUtils

internal class Level11 : Level() {

    override val paths: List<Path> get() {
        return listOf(
            StringUtils.line(109.5f, 240.5f, 302.5f, 142.5f),
            StringUtils.line(58.5f, 311.5f, 302.5f, 142.5f),
            StringUtils.line(58.5f, 311.5f, 109.5f, 240.5f),
            StringUtils.line(58.5f, 14f, 58.5f, 311.5f),
            StringUtils.line(109.5f, 75.5f, 302.5f, 142.5f),
            StringUtils.line(58.5f, 14f, 302.5f, 142.5f),
            StringUtils.line(58.5f, 14f, 109.5f, 75.5f),
            StringUtils.line(109.5f, 240.5f, 109.5f, 75.5f),
            StringUtils.line(13.5f, 75f, 13.5f, 241f),
            StringUtils.line(13.5f, 75f, 58.5f, 14f),
            StringUtils.line(13.5f, 241f, 58.5f, 311.5f)
        )
    }

    /**
     * 316 against a largest x of 302.5 leaves a margin on the right after scaling; figureHeight
     * 325 is likewise above the largest y, 311.5.
     */
    override val figureWidth: Float
        get() = 316f

    override val figureHeight: Float
        get() = 325f
}
