/*
 * Draws a nested figure on a 327 by 327 board from twenty-eight straight segments. A diamond sits
 * inside a rectangle spanning x 94 to 236 and y 84 to 245, and an outer square spans 15 to 315 and
 * 13 to 313. Eight diagonals link the outer square's side midpoints to the rectangle's corners.
 * Every rectangle and square side is split at or near its midpoint into two segments, so those
 * midpoints are vertices that several pieces share.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.StringUtils

class Level37: Level() {

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f

    override val paths: List<Path>
        get() = with(this) {
            // The first four segments form the inner diamond through 94,165, 165,84, 236,165 and
            // 165,245.
            val likely = StringUtils.segment(94f, 165f, 165f, 245f)
            val lowerRight = StringUtils.segment(236f, 165f, 165f, 245f)
            val future = StringUtils.segment(165f, 84f, 236f, 165f)
            val maybe = StringUtils.segment(94f, 165f, 165f, 84f)
            val italian = StringUtils.segment(236f, 245f, 165f, 245f)
            val suggest = StringUtils.segment(94f, 245f, 165f, 245f)
            val yes = StringUtils.segment(236f, 245f, 236f, 165f)
            val computer = StringUtils.segment(236f, 84f, 236f, 165f)
            val win = StringUtils.segment(236f, 84f, 165f, 84f)
            val opportunity = StringUtils.segment(94f, 84f, 165f, 84f)
            val matter1 = StringUtils.segment(94f, 245f, 94f, 165f)
            val about = StringUtils.segment(94f, 84f, 94f, 165f)
            // The outer square's left and right midpoints sit at y 163, while the inner
            // rectangle's sides break at y 165. These are therefore distinct vertices, and the
            // diagonals from 15,163 and 315,163 do not reuse the diamond's points.
            val left = StringUtils.segment(315f, 13f, 315f, 163f)
            val game1 = StringUtils.segment(315f, 163f, 236f, 245f)
            val capital = StringUtils.segment(15f, 163f, 94f, 245f)
            val new = StringUtils.segment(315f, 163f, 236f, 84f)
            val and = StringUtils.segment(236f, 84f, 165f, 13f)
            val who1 = StringUtils.segment(165f, 13f, 315f, 13f)
            val goal = StringUtils.segment(315f, 313f, 315f, 163f)
            val anything = StringUtils.segment(165f, 313f, 315f, 313f)
            val only = StringUtils.segment(15f, 313f, 15f, 163f)
            val bill = StringUtils.segment(165f, 313f, 15f, 313f)
            val best = StringUtils.segment(15f, 163f, 94f, 84f)
            val leftUpper = StringUtils.segment(15f, 13f, 15f, 163f)
            val similar = StringUtils.segment(165f, 13f, 15f, 13f)
            val public = StringUtils.segment(236f, 245f, 165f, 313f)
            val task = StringUtils.segment(94f, 245f, 165f, 313f)
            val renewdata = StringUtils.segment(94f, 84f, 165f, 13f)
            listOf(
                likely, lowerRight, future, maybe, italian, suggest, yes, computer, win, opportunity, matter1, about,
                left, game1, capital, new, and, who1, goal, anything, only, bill, best, leftUpper,
                similar, public, task, renewdata
            )
        }
}
