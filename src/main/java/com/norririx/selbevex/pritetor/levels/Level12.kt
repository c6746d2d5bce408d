/*
 * A curved figure in which each entry is one Path built from moveTo and one to four cubicTo calls,
 * not from straight lines. Curves that meet are given with near-equal rather than identical
 * points, such as (111, 90.5) against (111, 90) or (79, 165) against (79.0001, 165). Two pairs of
 * curves share both endpoints with different control points, between (131, 116) and (188, 157) and
 * between (227, 275) and (229, 366), so each pair closes a loop. With no singlePath override,
 * oneLine merges all entries as separate contours.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path

internal class Level12 : Level() {

    /**
     * Control points can lie outside the figure box, such as x -1.28669 or 343.775, while the
     * drawn curves stay further in, since a cubic bends toward its inner control points without
     * reaching them.
     */
    override val paths: List<Path> get() {
        // List order is not stroke order: curves around one point are scattered, such as the three
        // entries that start at (157, 220).
        return listOf(
            Path().apply { moveTo(79f, 165f); cubicTo(59.762f, 153.95f, 43.643f, 135.176f, 42.4156f, 112.395f) },
            Path().apply { moveTo(42.4021f, 112.41f); cubicTo(41.7484f, 100.278f, 41.948f, 87.6648f, 43.8513f, 75.6593f) },
            Path().apply { moveTo(42.4129f, 112.41f); cubicTo(35.4261f, 121.042f, 27.1824f, 127.876f, 15.0786f, 127.876f); cubicTo(-1.28669f, 127.876f, 20.4288f, 93.8166f, 43.8621f, 75.6593f) },
            Path().apply { moveTo(74.0001f, 66f); cubicTo(69.8879f, 74.6636f, 63.7731f, 83.2766f, 56.5103f, 92.8633f); cubicTo(51.8165f, 99.059f, 47.4412f, 106.198f, 42.4156f, 112.407f) },
            Path().apply { moveTo(74.0001f, 66f); cubicTo(75.1425f, 63.5931f, 75.9501f, 60.6256f, 76.801f, 58.3061f); cubicTo(81.2898f, 46.0696f, 86.1029f, 34.0211f, 75.6189f, 28.4467f); cubicTo(65.1349f, 22.8723f, 56.4337f, 32.516f, 52.9569f, 42.1185f); cubicTo(48.9471f, 53.1931f, 45.6609f, 64.2396f, 43.8524f, 75.6474f) },
            Path().apply { moveTo(74.0001f, 66f); cubicTo(63.0728f, 63.048f, 52.2145f, 69.1731f, 43.8524f, 75.6525f) },
            Path().apply { moveTo(111f, 90.5f); cubicTo(102.826f, 81.8453f, 92.4472f, 70.9834f, 74.0001f, 66f) },
            Path().apply { moveTo(131f, 116f); cubicTo(127.452f, 107.566f, 119.894f, 98.8025f, 111f, 90f) },
            Path().apply { moveTo(227f, 275f); cubicTo(232.365f, 269.534f, 236.362f, 266.165f, 242f, 261f) },
            Path().apply { moveTo(242f, 261f); cubicTo(287.628f, 326.108f, 343.775f, 285.35f, 288f, 244f) },
            Path().apply { moveTo(259.601f, 244.132f); cubicTo(270f, 255.5f, 281.5f, 274.5f, 288f, 244f) },
            Path().apply { moveTo(259.613f, 244.113f); cubicTo(254.29f, 248.288f, 247.718f, 255.761f, 242f, 261f) },
            Path().apply { moveTo(259.601f, 244.123f); cubicTo(267.893f, 237.621f, 279.48f, 236.717f, 288f, 244f) },
            Path().apply { moveTo(227f, 205f); cubicTo(208.414f, 224.762f, 227.905f, 245.703f, 242f, 261f) },
            Path().apply { moveTo(227f, 205f); cubicTo(260.46f, 165.389f, 310.118f, 185.34f, 288f, 244f) },
            Path().apply { moveTo(259.619f, 244.132f); cubicTo(251.82f, 235.724f, 234.169f, 213.148f, 227f, 205f) },
            Path().apply { moveTo(157f, 220f); cubicTo(182.265f, 235.881f, 206.639f, 252.855f, 227f, 275f) },
            Path().apply { moveTo(188f, 157f); cubicTo(205.542f, 180.986f, 210.319f, 186.05f, 227f, 205f) },
            Path().apply { moveTo(79.0001f, 165f); cubicTo(92.319f, 140.899f, 97.348f, 114.164f, 111f, 90.5f) },
            Path().apply { moveTo(131f, 116f); cubicTo(123.888f, 132.529f, 171.587f, 173.341f, 188f, 157f) },
            Path().apply { moveTo(131f, 116f); cubicTo(138.319f, 99.8142f, 182.123f, 149.587f, 188f, 157f) },
            Path().apply { moveTo(157.192f, 219.833f); cubicTo(152.528f, 182.8f, 123.946f, 163.677f, 109.569f, 165.505f) },
            Path().apply { moveTo(157f, 220f); cubicTo(125f, 199.5f, 110f, 181.5f, 110f, 166f) },
            Path().apply { moveTo(227f, 275f); cubicTo(261f, 313.5f, 265.5f, 361.5f, 229f, 366f) },
            Path().apply { moveTo(229f, 366f); cubicTo(203.5f, 366f, 175.5f, 317.5f, 227f, 275f) },
            Path().apply { moveTo(188f, 157f); cubicTo(213.5f, 126.5f, 246.996f, 18.0665f, 207f, 7.00001f) },
            Path().apply { moveTo(111f, 90f); cubicTo(139.5f, 34f, 168.5f, 3.00002f, 207f, 7.00003f) },
            Path().apply { moveTo(157f, 220f); cubicTo(123.5f, 289.5f, 88f, 330f, 65f, 311f) },
            Path().apply { moveTo(65f, 311f); cubicTo(43.5f, 286.5f, 51f, 220.5f, 79f, 165f) }
        )
    }

    /**
     * Scaling uses only this width: a 638-wide display gives 638 / 319 = 2, so the lowest point, y
     * 366, lands at 732 and figureHeight 376 at 752.
     */
    override val figureWidth: Float
        get() = 319f

    override val figureHeight: Float
        get() = 376f
}
