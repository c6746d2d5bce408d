package ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import kotlin.math.PI
import kotlin.math.sin

/**
 * The area below a wave whose level is the filled share of the height: 0 is empty, 1 full. The
 * phase shifts the wave sideways.
 */
fun createWavePath(level: Float, phase: Float, size: Size): Path {
    val amplitude = size.height * 0.04f
    val baseline = size.height * (1f - level)
    val path = Path()
    path.moveTo(0f, size.height)
    var x = 0f
    while (x <= size.width) {
        path.lineTo(x, baseline + amplitude * sin(2 * PI * x / size.width + phase).toFloat())
        x += 4f
    }
    path.lineTo(size.width, size.height)
    path.close()
    return path
}
