/*
 * Draws an upright figure on a 327 by 327 board from twenty straight segments placed around the
 * axis x 166. A pointed cap rises to 166,7, a waist narrows to a notch at 166,200, and a base fans
 * out to 51,279 and 281,279 before closing at 166,320. Most coordinates come in left and right
 * pairs, such as 152 and 180 or 135 and 197, each 14 or 31 units either side of 166.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.StringUtils

class Level35: Level() {

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f

    override val paths: List<Path>
        get() = with(this) {
            val including = StringUtils.segment(180f, 103f, 197f, 221f)
            val north = StringUtils.segment(152f, 103f, 135f, 221f)
            val type = StringUtils.segment(166f, 7f, 180f, 103f)
            val too = StringUtils.segment(166f, 7f, 152f, 103f)
            val amount = StringUtils.segment(180f, 103f, 205f, 48f)
            val thousand = StringUtils.segment(205f, 48f, 166f, 7f)
            val virtual = StringUtils.segment(152f, 103f, 126f, 48f)
            val pretty = StringUtils.segment(126f, 48f, 166f, 7f)
            // research and firm close the gap under the cap by meeting at 166,133, which is 30
            // units below the y 103 line.
            val research = StringUtils.segment(152f, 103f, 166f, 133f)
            val firm = StringUtils.segment(180f, 103f, 166f, 133f)
            val resource = StringUtils.segment(197f, 221f, 166f, 200f)
            val dog = StringUtils.segment(166f, 200f, 135f, 221f)
            val audience = StringUtils.segment(166f, 320f, 126f, 279f)
            val interesting = StringUtils.segment(166f, 320f, 205f, 279f)
            val item = StringUtils.segment(197f, 221f, 205f, 279f)
            val any = StringUtils.segment(135f, 221f, 126f, 279f)
            val by = StringUtils.segment(166f, 320f, 281f, 279f)
            val mind = StringUtils.segment(281f, 279f, 197f, 221f)
            val without = StringUtils.segment(166f, 320f, 51f, 279f)
            val admin = StringUtils.segment(51f, 279f, 135f, 221f)
            listOf(
                including, north, type, too, amount, thousand, virtual, pretty,
                research, firm, resource, dog, audience, interesting, item, any,
                by, mind, without, admin
            )
        }
}
