/*
 * Thirteen straight segments between eight points; (248, 233) and (9, 121.5) each end five
 * segments, and every other point ends an even number. paths is a getter, so each call builds new
 * Paths and scaling them never compounds. figureWidth 257 exceeds the largest x, 248, so a
 * 514-wide display scales by 2 and puts that edge at 496.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.StringUtils

internal class Level10 : Level() {

    override val paths: List<Path> get() {
        return listOf(
            StringUtils.line(168.5f, 318f, 248f, 233f),
            StringUtils.line(9f, 121.5f, 168.5f, 318f),
            StringUtils.line(9f, 121.5f, 248f, 233f),
            StringUtils.line(89f, 12f, 248f, 233f),
            StringUtils.line(89f, 12f, 9f, 121.5f),
            StringUtils.line(168.5f, 318f, 248f, 318f),
            StringUtils.line(248f, 318f, 248f, 233f),
            StringUtils.line(248f, 233f, 248f, 12f),
            StringUtils.line(89f, 12f, 248f, 12f),
            StringUtils.line(89f, 12f, 9f, 12f),
            StringUtils.line(9f, 12f, 9f, 121.5f),
            StringUtils.line(168.5f, 318f, 9f, 318f),
            StringUtils.line(9f, 318f, 9f, 121.5f)
        )
    }

    override val figureWidth: Float
        get() = 257f

    override val figureHeight: Float
        get() = 330f
}
