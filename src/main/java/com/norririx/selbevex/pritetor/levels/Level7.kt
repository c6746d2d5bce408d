/*
 * Lists eighteen pieces, all built with line, on a 243 by 291 box. The figure nearly mirrors about
 * x 121.5: (224, 12) and (18.5375, 12) lie about 102.5 and 103 from it, and (190, 249.5) and
 * (53.5, 249.5) lie 68.5 and 68 from it. Close values such as 121.664 and 121.663 at y 154.935
 * stand at the same spot in different entries, so searches for a point must allow small
 * differences.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.line

class Level7 : Level() {
    /**
     * Entries 3 to 6 join the centre near (121.66, 154.94), the side points near (89.08, 110.01)
     * and (153.77, 110.53), and the top near (121.23, 35.21) into a four-sided loop. Entries 1 and
     * 2 run from the centre down to y 249.475. The later entries hang outer pieces and a lens
     * between y 222 and 277 off these points.
     */
    override val paths: List<Path>
        get() = listOf(
            line(
                190.228f,
                249.475f,
                121.664f,
                154.935f
            ),
            line(
                53.3149f,
                249.475f,
                121.663f,
                154.935f
            ),
            line(
                121.663f,
                154.935f,
                89.0791f,
                110.007f
            ),
            line(
                121.664f,
                154.935f,
                153.771f,
                110.525f
            ),
            line(
                121.229f,
                35.2078f,
                153.771f,
                110.525f
            ),
            line(
                121.228f,
                35.2078f,
                89.0791f,
                110.007f
            ),
            line(
                121f,
                35.5f,
                224f,
                12f
            ),
            line(
                224f,
                12f,
                154f,
                110.5f
            ),
            line(
                154f,
                110.5f,
                225f,
                275.5f
            ),
            line(
                190f,
                249.5f,
                225f,
                275.5f
            ),
            line(
                89f,
                110f,
                18f,
                275f
            ),
            line(
                53.5f,
                249.5f,
                18f,
                275f
            ),
            line(
                53.5f,
                249.5f,
                121.5f,
                277f
            ),
            line(
                121.5f,
                277f,
                190f,
                249.5f
            ),
            line(
                53.0336f,
                249.5f,
                121.034f,
                222f
            ),
            line(
                121.034f,
                222f,
                189.534f,
                249.5f
            ),
            line(
                121.537f,
                35.5f,
                18.5375f,
                12f
            ),
            line(
                18.5375f,
                12f,
                89f,
                110f
            ),
        )

    /**
     * A width of 243 leaves 18 units past the largest x, 225, which matches the smallest x of 18.
     */
    override val figureWidth: Float
        get() = 243f

    /**
     * A height of 291 leaves 14 units below the lowest point, y 277.
     */
    override val figureHeight: Float
        get() = 291f
}
