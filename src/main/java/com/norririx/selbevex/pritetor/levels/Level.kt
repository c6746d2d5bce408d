/*
 * Subclasses give a figure's strokes in their own units, and oneLine and segments return them
 * scaled to the width set by setDisplaySize, either merged into one Path or as a list. Call
 * setDisplaySize first: with width 0 the scale is 0 and every point collapses to the origin.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.IntSize

abstract class Level internal constructor() {

    abstract val paths: List<Path>

    abstract val figureWidth: Float

    abstract val figureHeight: Float

    var width: Float = 0.0f

    var height: Float = 0.0f

    fun setDisplaySize(size: IntSize) {
        width = size.width.toFloat()
        height = size.height.toFloat()
    }

    fun oneLine(): Path {
        val path = singlePath()
        scale(path)
        return path
    }

    fun segments(): List<Path> {
        val segments = paths
        segments.forEach { scale(it) }
        return segments
    }

    // Scales the figure uniformly so that its width fills the display width.
    private fun scale(path: Path) {
        val scaleX = width / figureWidth
        val scaleY = scaleX
        val matrix = Matrix()
        matrix.reset()
        matrix.scale(scaleX, scaleY)
        path.transform(matrix)
    }

    /**
     * Each path is added as its own contour, so the strokes stay separate pieces inside one Path.
     */
    open fun singlePath(): Path {
        val path = Path()
        paths.forEach { path.addPath(it) }
        return path
    }
}
