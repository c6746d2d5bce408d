/*
 * The box is 327 wide and 370 tall, so the lowest edge at y = 360 stays inside it. The figure is a
 * rectangle from (108, 143) to (248, 360) with a cross line at y = 315, four calls meeting at
 * (197, 205), and an upper group of segments between y = 11 and y = 102.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level54 : Level() {
    override val figureHeight: Float
        get() = 370f
    override val figureWidth: Float
        get() = 327f

    /**
     * The corners (108, 143) and (248, 143) are each shared by four calls, so moving either one
     * means editing four entries.
     */
    override val paths: List<Path>
        get() = listOf(
            line(248f, 143f, 197f, 205f),
            line(108f, 143f, 197f, 205f),
            line(108f, 315f, 197f, 205f),
            line(197f, 315f, 197f, 205f),
            line(197f, 315f, 108f, 315f),
            line(108f, 360f, 248f, 360f),
            line(248f, 360f, 248f, 143f),
            line(108f, 315f, 108f, 360f),
            line(108f, 143f, 108f, 315f),
            line(108f, 143f, 248f, 143f),
            line(158f, 65f, 158f, 96f),
            line(158f, 96f, 108f, 143f),
            line(248f, 143f, 197f, 96f),
            line(197f, 96f, 197f, 65f),
            line(197f, 65f, 259f, 76f),
            line(259f, 76f, 197f, 35f),
            line(197f, 35f, 158f, 35f),
            line(158f, 65f, 158f, 35f),
            line(70f, 11f, 70f, 102f),
            line(70f, 102f, 158f, 65f),
            line(158f, 35f, 70f, 11f),
        )
}
