/*
 * Builds a figure on a 327 by 327 board from twenty-four paths. A square has corners at 112 and
 * 218 on each axis, and short curves draw a small four-cornered ring at its centre. Curves run
 * from every square corner to that ring, and four outer lobes each bend from two adjacent square
 * corners to a tip near the board's edge. Every shape is its own Path in the returned list, and
 * shared corners are repeated as literal coordinates.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.StringUtils

class Level32: Level() {

    override val figureWidth: Float
        get() = 327f

    override val figureHeight: Float
        get() = 327f

    /**
     * As a getter, the body runs again on every read and returns newly constructed paths each
     * time.
     */
    override val paths: List<Path>
        get() = with(this) {
            // The first eight curves run inward from the square's corners. Each corner sends two
            // curves to the two nearest centre points: for example, 218,218 reaches 182,162 here
            // and 165,180 in late.
            val specific = Path()
            with(specific) {
                moveTo(218f, 218f)
                cubicTo(209.055f, 196.286f, 196.269f, 177.365f, 182f, 162f)
            }

            val late = Path()
            with(late) {
                moveTo(218f, 218f)
                cubicTo(197.717f, 208.553f, 180.305f, 194.545f, 165f, 180f)
            }

            val nurse = Path()
            with(nurse) {
                moveTo(218f, 112f)
                cubicTo(211.423f, 124.111f, 199.076f, 142.522f, 182f, 162f)
            }

            val long = Path()
            with(long) {
                moveTo(112f, 218f)
                cubicTo(117.03f, 205.226f, 129.132f, 183.093f, 148f, 162f)
            }

            val bank = Path()
            with(bank) {
                moveTo(112f, 218f)
                cubicTo(131.371f, 208.932f, 149.388f, 194.993f, 165f, 180f)
            }

            val probably = Path()
            with(probably) {
                moveTo(112f, 112f)
                cubicTo(124.461f, 117.225f, 144.828f, 127.401f, 165f, 145f)
            }

            val the = Path()
            with(the) {
                moveTo(112f, 112f)
                cubicTo(118.029f, 124.095f, 130.582f, 142.174f, 148f, 162f)
            }

            val in_ = Path()
            with(in_) {
                moveTo(218f, 112f)
                cubicTo(197.155f, 120.866f, 179.77f, 131.754f, 165f, 145f)
            }

            // These four short curves join the centre points 148,162, 165,180, 182,162 and 165,145
            // into a closed ring about 34 wide and 35 tall, centred on x 165.
            val beyond = Path()
            with(beyond) {
                moveTo(148f, 162f)
                cubicTo(153.174f, 167.889f, 158.946f, 174.247f, 165f, 180f)
            }

            val resource = Path()
            with(resource) {
                moveTo(165f, 145f)
                cubicTo(170.749f, 150.015f, 176.428f, 156f, 182f, 162f)
            }

            val industrial = Path()
            with(industrial) {
                moveTo(148f, 162f)
                cubicTo(153.164f, 156.227f, 158.774f, 150.584f, 165f, 145f)
            }

            val penny = Path()
            with(penny) {
                moveTo(182f, 162f)
                cubicTo(176.65f, 168.103f, 171.165f, 174.07f, 165f, 180f)
            }

            // These are the straight sides of the 106-unit square; bottomEdge, wait, left and to
            // together close it.
            val bottomEdge = StringUtils.segment(218f, 218f, 112f, 218f)
            val wait = StringUtils.segment(218f, 112f, 218f, 218f)
            val left = StringUtils.segment(112f, 112f, 112f, 218f)
            val to = StringUtils.segment(112f, 112f, 218f, 112f)
            // Each outer lobe curve leaves a square corner and ends at a tip 149 units from 165,
            // so the tips sit at 16 and 314 on both axes; whether and further meet at 165,314.
            val whether = Path()
            with(whether) {
                moveTo(112f, 218f)
                cubicTo(101f, 281f, 131f, 315f, 165f, 314f)
            }

            val further = Path()
            with(further) {
                moveTo(218.251f, 218f)
                cubicTo(229.251f, 281f, 199f, 315f, 165f, 314f)
            }

            val charge = Path()
            with(charge) {
                moveTo(218f, 112f)
                cubicTo(229f, 49f, 198.885f, 15.8516f, 165f, 16f)
            }

            val inquiry = Path()
            with(inquiry) {
                moveTo(112f, 112f)
                cubicTo(101f, 49f, 130.884f, 15.8516f, 165f, 16f)
            }

            // building and open form the right lobe and meet at 314,165, while relevant and or
            // form the matching left lobe toward 16,165.
            val building = Path()
            with(building) {
                moveTo(218f, 218f)
                cubicTo(281f, 229f, 314.966f, 198.487f, 314f, 165f)
            }

            val open = Path()
            with(open) {
                moveTo(218f, 112f)
                cubicTo(281f, 101f, 314.966f, 130.487f, 314f, 165f)
            }

            val relevant = Path()
            with(relevant) {
                moveTo(112f, 218f)
                cubicTo(49f, 229f, 14.9175f, 198.375f, 16f, 165f)
            }

            val or = Path()
            with(or) {
                moveTo(112f, 112f)
                cubicTo(48.9999f, 101f, 14.9174f, 130.375f, 16f, 165f)
            }

            listOf(
                specific, late, nurse, long, bank, probably, the, in_, beyond, resource, industrial, penny,
                bottomEdge, wait, left, to, whether, further, charge, inquiry, building, open, relevant, or
            )
        }
}
