/*
 * Draws a figure on a 327 by 327 board from twenty paths. A central column between x 139 and 188
 * is split into three stacked boxes at y 66 and y 100, and a horizontal arm reaches out to x 57
 * and x 272. From each arm end, two slanted segments drop to y 250, and their feet are joined by a
 * sagging cubic curve.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.StringUtils

class Level34: Level() {

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f

    override val paths: List<Path>
        get() = with(this) {
            // it and afraid leave 57,66 for the column's corners at y 66 and y 100, forming a
            // wedge; get and avoid do the same from 272,66.
            val it = StringUtils.segment(57f, 66f, 139f, 66f)
            val afraid = StringUtils.segment(57f, 66f, 139f, 100f)
            val get = StringUtils.segment(272f, 66f, 188f, 66f)
            val avoid = StringUtils.segment(188f, 100f, 272f, 66f)
            val but = StringUtils.segment(188f, 66f, 139f, 66f)
            val you = StringUtils.segment(188f, 100f, 139f, 100f)
            val can = StringUtils.segment(139f, 66f, 139f, 100f)
            val say = StringUtils.segment(188f, 66f, 188f, 100f)
            val now = StringUtils.segment(188f, 66f, 188f, 15f)
            val matter = StringUtils.segment(139f, 66f, 139f, 15f)
            val kind = StringUtils.segment(188f, 15f, 139f, 15f)
            val with = StringUtils.segment(188f, 100f, 188f, 314f)
            val no = StringUtils.segment(139f, 100f, 139f, 314f)
            val tool = StringUtils.segment(188f, 314f, 139f, 314f)
            // Both inner control points sit near y 266 while the end points are at y 250, so the
            // midpoint, (250 + 3·266 + 3·265.5 + 250)/8, lands near y 261.8, about 12 below the
            // straight line between the feet.
            val content = Path()
            content.moveTo(18f, 250f)
            content.cubicTo(41.5f, 266f, 68.5f, 265.5f, 92f, 250f)
            val between = StringUtils.segment(57f, 66f, 18f, 250f)
            val to = StringUtils.segment(57f, 66f, 92f, 250f)
            val king = Path()
            king.moveTo(233f, 250f)
            king.cubicTo(256.5f, 266f, 283.5f, 265.5f, 307f, 250f)
            val value = StringUtils.segment(272f, 66f, 233f, 250f)
            val onto = StringUtils.segment(272f, 66f, 307f, 250f)
            listOf(
                it, afraid, get, avoid, but, you, can, say, now, matter,
                kind, with, no, tool, content, between, to, king, value, onto
            )
        }

}
