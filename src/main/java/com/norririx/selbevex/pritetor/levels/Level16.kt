/*
 * Level16 draws a curved outline on a 328 by 328 area from ten cubic Bézier paths. Five short arcs
 * form an inner closed ring through (139.999, 130.082), (189.941, 136.5), (196.774, 182),
 * (157.998, 203.967) and (125.257, 182). Five longer paths each run from near one ring point to
 * near the next one, drawing a double-lobed loop outside the ring.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path

class Level16 : Level() {
    override val figureWidth: Float
        get() = 328f
    override val figureHeight: Float
        get() = 328f
    /**
     * Each Path starts at its moveTo point, and every cubicTo continues from the previous end with
     * two control points and then an end point.
     */
    override val paths: List<Path>
        get() = listOf(
        Path().apply {
            moveTo(x = 190f, y = 136f)
            cubicTo(x1 = 202.251f, y1 = 105.635f, x2 = 224.163f, y2 = 32.4834f, x3 = 205.732f, y3 = 18.5381f)
            cubicTo(x1 = 190.018f, y1 = 6.64899f, x2 = 174.783f, y2 = 27.1574f, x3 = 166.553f, y3 = 44.0332f)
            // The third cubic of each outer path is a short notch between its two lobes; here it
            // moves only about 5.6 units, from x = 166.553 to 160.984.
            cubicTo(x1 = 165.48f, y1 = 46.2342f, x2 = 161.677f, y2 = 45.8459f, x3 = 160.984f, y3 = 43.4972f)
            cubicTo(x1 = 156.522f, y1 = 28.3778f, x2 = 145.683f, y2 = 11.462f, x3 = 125.644f, y3 = 24.1608f)
            // This path ends at (143.5, 128), close to the ring point (139.999, 130.082); the next
            // path starts near there, at (139.5, 130).
            cubicTo(x1 = 95.8973f, y1 = 43.011f, x2 = 130.79f, y2 = 107.151f, x3 = 143.5f, y3 = 128f)
        },
        Path().apply {
            moveTo(x = 139.5f, y = 130f)
            cubicTo(x1 = 114.191f, y1 = 110.793f, x2 = 54.887f, y2 = 76.7851f, x3 = 37.6462f, y3 = 93.5243f)
            cubicTo(x1 = 22.7125f, y1 = 108.023f, x2 = 38.918f, y2 = 128.816f, x3 = 52.8071f, y3 = 140.926f)
            cubicTo(x1 = 54.5877f, y1 = 142.478f, x2 = 53.4236f, y2 = 145.852f, x3 = 51.0724f, y3 = 146.081f)
            cubicTo(x1 = 35.873f, y1 = 147.561f, x2 = 16.9471f, y2 = 155.499f, x3 = 24.1623f, y3 = 179.761f)
            cubicTo(x1 = 34.7044f, y1 = 215.209f, x2 = 102.439f, y2 = 191.878f, x3 = 124.749f, y3 = 182.625f)
        },
        Path().apply {
            moveTo(x = 124.545f, y = 182.694f)
            cubicTo(x1 = 97.9237f, y1 = 201.153f, x2 = 45.4348f, y2 = 241.713f, x3 = 50.0327f, y3 = 262.48f)
            cubicTo(x1 = 53.8426f, y1 = 279.687f, x2 = 75.5335f, y2 = 271.752f, x3 = 91.2450f, y3 = 262.541f)
            cubicTo(x1 = 93.4341f, y1 = 261.258f, x2 = 96.5462f, y2 = 263.983f, x3 = 95.6445f, y3 = 266.355f)
            cubicTo(x1 = 90.1694f, y1 = 280.756f, x2 = 88.4697f, y2 = 298.911f, x3 = 109.383f, y3 = 298.814f)
            cubicTo(x1 = 141.394f, y1 = 298.665f, x2 = 153.333f, y2 = 227.542f, x3 = 156.840f, y3 = 204.079f)
        },
        Path().apply {
            // This outer path and the next are listed out of ring order: this one runs from near
            // (196.774, 182) back to near (189.941, 136.5).
            moveTo(x = 197.5f, y = 182.5f)
            cubicTo(x1 = 233.809f, y1 = 181.864f, x2 = 314.375f, y2 = 171.659f, x3 = 321.943f, y3 = 148.184f)
            cubicTo(x1 = 328.42f, y1 = 128.092f, x2 = 301.024f, y2 = 121.843f, x3 = 280.277f, y3 = 120.864f)
            cubicTo(x1 = 277.784f, y1 = 120.746f, x2 = 276.702f, y2 = 116.966f, x3 = 278.710f, y3 = 115.482f)
            cubicTo(x1 = 292.883f, y1 = 105.008f, x2 = 306.720f, y2 = 87.5058f, x3 = 285.761f, y3 = 73.3109f)
            cubicTo(x1 = 254.839f, y1 = 52.3689f, x2 = 207.46f, y2 = 115.782f, x3 = 190.525f, y3 = 136.573f)
        },
        Path().apply {
            moveTo(x = 158f, y = 205f)
            cubicTo(x1 = 168.103f, y1 = 238.374f, x2 = 198.271f, y2 = 311.618f, x3 = 223.159f, y3 = 310.366f)
            cubicTo(x1 = 244.664f, y1 = 309.284f, x2 = 243.383f, y2 = 281.218f, x3 = 238.814f, y3 = 261.646f)
            cubicTo(x1 = 238.260f, y1 = 259.276f, x2 = 241.395f, y2 = 257.221f, x3 = 243.401f, y3 = 258.599f)
            cubicTo(x1 = 257.326f, y1 = 268.167f, x2 = 278.328f, y2 = 275.167f, x3 = 286.786f, y3 = 250.555f)
            cubicTo(x1 = 299.149f, y1 = 214.578f, x2 = 222.715f, y2 = 190.859f, x3 = 198f, y3 = 182.5f)
        },
        Path().apply {
            // Paths six to nine each end where the one after them begins, so together they walk
            // the ring backwards from (139.999, 130.082) to (125.257, 182).
            moveTo(x = 157.998f, y = 203.967f)
            cubicTo(x1 = 143.642f, y1 = 202.896f, x2 = 131.398f, y2 = 194.243f, x3 = 125.257f, y3 = 182f)
        },
        Path().apply {
            moveTo(x = 196.774f, y = 182f)
            cubicTo(x1 = 189.568f, y1 = 196.366f, x2 = 173.998f, y2 = 205.16f, x3 = 157.999f, y3 = 203.967f)
        },
        Path().apply {
            moveTo(x = 189.941f, y = 136.5f)
            cubicTo(x1 = 201.462f, y1 = 148.571f, x2 = 204.239f, y2 = 167.117f, x3 = 196.774f, y3 = 182f)
        },
        Path().apply {
            moveTo(x = 139.999f, y = 130.082f)
            cubicTo(x1 = 155.837f, y1 = 120.276f, x2 = 177.051f, y2 = 122.994f, x3 = 189.941f, y3 = 136.5f)
        },
        Path().apply {
            // This arc and the one before it start at the same point, so the ring is drawn as two
            // chains that meet at (125.257, 182).
            moveTo(x = 139.999f, y = 130.082f)
            cubicTo(x1 = 122.617f, y1 = 140.844f, x2 = 116.142f, y2 = 163.827f, x3 = 125.257f, y3 = 182f)
        }

    )
}
