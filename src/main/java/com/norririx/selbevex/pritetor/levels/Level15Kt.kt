/*
 * A design-time Compose preview that renders Level15 through oneLine on a full-size Canvas;
 * JvmName fixes the JVM class name of these top-level declarations as Level15Kt.
 */
@file:JvmName("Level15Kt")

package com.norririx.selbevex.pritetor.levels

import android.graphics.CornerPathEffect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@Preview(showBackground = true)
@Composable
private fun Preview() {
    val level = Level15()
    // The display size is a fixed 800 by 800 pixels assigned before oneLine is called, whatever
    // size the preview Canvas actually gets.
    val canvasSize = IntSize(800, 800)
    level.displaySize = canvasSize
    val path = level.oneLine()
    Box(modifier = Modifier.fillMaxSize()) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val color = Color.Black
            val strokeWidth = 10.dp.toPx()
            // Round caps and a 4dp CornerPathEffect soften the open ends and joins of the 10dp
            // stroke, both converted to pixels with the Canvas density.
            drawPath(
                path = path,
                color = color,
                style = Stroke(
                    width = strokeWidth,
                    cap = StrokeCap.Round,
                    pathEffect = CornerPathEffect(4.dp.toPx()).asComposePathEffect()
                )
            )
        }
    }
}
