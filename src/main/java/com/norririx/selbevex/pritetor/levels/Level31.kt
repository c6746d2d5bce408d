/*
 * Describes one puzzle figure on a 327 by 327 board as a list of Compose paths. Fifteen straight
 * segments form a five-pointed star with its inner pentagon, and five cubic curves join
 * neighbouring star tips into a rounded outer ring. Endpoints are repeated as literal numbers
 * wherever strokes meet, so moving a vertex means editing every segment and curve that uses it.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.StringUtils

class Level31: Level() {

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f

    /**
     * Because this is a getter, all twenty Path objects are rebuilt on each read, so a caller that
     * changes one path does not affect the next read.
     */
    override val paths: List<Path>
        get() = with(this) {
            val auto = StringUtils.segment(71f, 290f, 106f, 181f)
            val wash = StringUtils.segment(17f, 116f, 106f, 181f)
            val creation = StringUtils.segment(106f, 181f, 163f, 223f)
            val powerful = StringUtils.segment(163f, 223f, 71f, 290f)
            val local = StringUtils.segment(163f, 223f, 221f, 181f)
            val cloth = StringUtils.segment(221f, 181f, 199f, 116f)
            val max = StringUtils.segment(199f, 116f, 127f, 116f)
            val dry = StringUtils.segment(127f, 116f, 106f, 181f)
            val drywall = StringUtils.segment(127f, 116f, 163f, 7f)
            val furnace = StringUtils.segment(163f, 7f, 199f, 116f)
            val lead = StringUtils.segment(199f, 116f, 311f, 116f)
            val none = StringUtils.segment(311f, 116f, 221f, 181f)
            val move = StringUtils.segment(127f, 116f, 17f, 116f)
            val within = StringUtils.segment(221f, 181f, 256f, 290f)
            val layered = StringUtils.segment(256f, 290f, 163f, 223f)
            val left = Path()
            left.moveTo(17f, 116f)
            left.cubicTo(-12.5713f, 199.624f, 37.9767f, 268.356f, 71f, 290f)
            val spread = Path()
            spread.moveTo(311f, 116f)
            spread.cubicTo(340.073f, 195.645f, 290.986f, 265.266f, 256f, 290f)
            val team = Path()
            team.moveTo(163f, 7f)
            team.cubicTo(264.109f, 9.45863f, 302.696f, 91.9054f, 311f, 116f)
            // team and protective mirror each other about x 163: 264.109 − 163 and 163 − 61.8911
            // both come to about 101.109.
            val protective = Path()
            protective.moveTo(163f, 7f)
            protective.cubicTo(61.8911f, 9.45863f, 25.3036f, 91.9054f, 17f, 116f)
            // The control points reach y 344, past the 327 height, yet the curve's midpoint stays
            // inside the board: (71 + 3·141.29 + 3·229.153 + 256)/8 for x, and likewise for y,
            // gives about (179.8, 318.8).
            val fine = Path()
            fine.moveTo(71f, 290f)
            fine.cubicTo(141.29f, 344.039f, 229.153f, 312.677f, 256f, 290f)
            listOf(
                auto, wash, creation, powerful, local, cloth, max, dry, drywall, furnace,
                lead, none, move, within, layered, left, spread, team, protective, fine
            )
        }
}
