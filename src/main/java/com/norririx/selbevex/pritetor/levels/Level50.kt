/*
 * Describes three overlapping circle outlines of radius about 95 in a 327 by 327 box. Each circle
 * is split into four cubic Bézier pieces that start and end where the circles cross. The left and
 * right circles mirror each other about x = 163.5, and the top circle sits on that axis. Each
 * crossing point is written out in every piece that meets it, so moving one means editing several
 * paths together.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path

class Level50 : Level() {
    override val figureHeight: Float
        get() = 327f
    override val figureWidth: Float
        get() = 327f

    /**
     * This is a getter, not a stored value, so each read builds a new list of fresh Path objects,
     * and changes a caller makes to a returned Path do not carry over to the next read.
     */
    override val paths: List<Path>
        get() = listOf(
            Path().apply {
                // The first four pieces form the right circle, centered near (225.923, 217.552):
                // its rightmost x gives radius 321.142 − 225.923 = 95.219, and (132.5, 199.03)
                // lies about that far from the center too.
                moveTo(132.499f, 199.025f)
                cubicTo(125.983f, 232.184f, 137.934f, 267.328f, 163.499f, 289.58f)
            },
            Path().apply {
                moveTo(132.5f, 199.026f)
                cubicTo(136.664f, 177.832f, 147.837f, 159.157f, 163.5f, 145.524f)
            },
            Path().apply {
                moveTo(163.5f, 145.523f)
                cubicTo(180.214f, 130.975f, 202.042f, 122.168f, 225.923f, 122.168f)
                cubicTo(236.805f, 122.168f, 247.26f, 123.996f, 257.0f, 127.363f)
            },
            Path().apply {
                moveTo(257.0f, 127.364f)
                cubicTo(294.328f, 140.268f, 321.142f, 175.774f, 321.142f, 217.552f)
                cubicTo(321.142f, 270.232f, 278.511f, 312.937f, 225.923f, 312.937f)
                cubicTo(202.042f, 312.937f, 180.214f, 304.130f, 163.5f, 289.581f)
            },
            Path().apply {
                // Pieces five to eight are the mirrored left circle, centered near (101.079,
                // 217.552).
                moveTo(194.498f, 198.999f)
                cubicTo(201.025f, 232.167f, 189.074f, 267.326f, 163.5f, 289.584f)
            },
            Path().apply {
                moveTo(194.498f, 199.0f)
                cubicTo(190.329f, 177.815f, 179.158f, 159.148f, 163.5f, 145.52f)
            },
            Path().apply {
                moveTo(69.9995f, 127.365f)
                cubicTo(79.74f, 123.997f, 90.1965f, 122.168f, 101.079f, 122.168f)
                cubicTo(124.959f, 122.168f, 146.785f, 130.974f, 163.5f, 145.52f)
            },
            Path().apply {
                moveTo(69.9995f, 127.365f)
                cubicTo(32.6727f, 140.271f, 5.86084f, 175.775f, 5.86084f, 217.552f)
                cubicTo(5.86084f, 270.232f, 48.4917f, 312.937f, 101.079f, 312.937f)
                cubicTo(124.959f, 312.937f, 146.785f, 304.131f, 163.5f, 289.584f)
            },
            Path().apply {
                // The last four pieces make the top circle, centered near (163.499, 109.449); this
                // one is its lowest arc, reaching y = 204.833, about 95 below the center.
                moveTo(195.0f, 199.49f)
                cubicTo(185.14f, 202.951f, 174.539f, 204.833f, 163.5f, 204.833f)
                cubicTo(152.46f, 204.833f, 141.859f, 202.951f, 132.0f, 199.49f)
            },
            Path().apply {
                moveTo(195.0f, 199.49f)
                cubicTo(226.762f, 188.34f, 250.833f, 160.803f, 257.11f, 127.0f)
            },
            Path().apply {
                moveTo(131.999f, 199.49f)
                cubicTo(100.237f, 188.34f, 76.1654f, 160.803f, 69.8892f, 127.0f)
            },
            Path().apply {
                moveTo(69.8893f, 127.0f)
                cubicTo(68.833f, 121.311f, 68.2808f, 115.445f, 68.2808f, 109.449f)
                cubicTo(68.2808f, 56.7696f, 110.912f, 14.0646f, 163.499f, 14.0646f)
                cubicTo(216.087f, 14.0646f, 258.718f, 56.7696f, 258.718f, 109.449f)
                cubicTo(258.718f, 115.445f, 258.166f, 121.311f, 257.11f, 127.0f)
            },
        )
}
