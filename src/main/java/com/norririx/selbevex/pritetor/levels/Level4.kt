/*
 * Draws a five-pointed star with its inner pentagon on a 327 by 327 board, offered in two forms.
 * paths returns fifteen separate straight segments, while singlePath traces the star's edges as
 * one continuous closed stroke of fifteen line pieces. Both spell out the vertices as literal
 * numbers, so a moved vertex must be changed in both places.
 */
package com.norririx.selbevex.pritetor.levels

import androidx.compose.ui.graphics.Path
import geometry.StringUtils

class Level4: Level() {

    override val paths: List<Path>
        get() {
            // Endpoints for the same vertex are not always identical, for example 163,223.383 and
            // 162,223.382, or 127,116 and 127,114.688, so search for each variant when editing a
            // corner.
            val treat = StringUtils.segment(69f, 292.5f, 106f, 181.113f)
            val save = StringUtils.segment(17.5f, 116.5f, 105f, 181.113f)
            val standard = StringUtils.segment(105f, 181.113f, 163f, 223.383f)
            val only = StringUtils.segment(163f, 223.382f, 69f, 292.5f)
            val course = StringUtils.segment(163f, 223.383f, 221f, 181.113f)
            val still = StringUtils.segment(221f, 181.113f, 198f, 115.695f)
            val mean = StringUtils.segment(198f, 116f, 127f, 116f)
            val activity = StringUtils.segment(127f, 114.688f, 106f, 181.113f)
            val small = StringUtils.segment(127f, 114.688f, 163f, 7f)
            val bill = StringUtils.segment(163f, 7f, 199f, 116f)
            val resource = StringUtils.segment(199f, 116f, 311f, 116f)
            val rightArm = StringUtils.segment(310.5f, 116.5f, 221f, 181.113f)
            val anything = StringUtils.segment(127f, 116f, 17f, 116f)
            val south = StringUtils.segment(221f, 181.113f, 258f, 292.5f)
            val exactlydata = StringUtils.segment(258f, 292.5f, 162f, 223.382f)
            return listOf(
                treat, save, standard, only, course, still, mean, activity, small, bill,
                resource, rightArm, anything, south, exactlydata
            )
        }

    // The whole figure traced as one closed outline.
    override fun singlePath(): Path {
        return with(this) {
            // apply keeps extending the Path that segment returns, starting at the top tip 163,7.
            // The fourteen lineTo calls that follow pass 221,181.113 twice, and the last one
            // returns to 163,7, so close() adds no length but marks the contour closed.
            val joint = StringUtils.segment(163f, 7f, 199f, 115.695f).apply {
                lineTo(221f, 181.113f)
                lineTo(258f, 292.5f)
                lineTo(162f, 223.382f)
                lineTo(105f, 181.113f)
                lineTo(17.5f, 116.5f)
                lineTo(127f, 116f)
                lineTo(198f, 116f)
                lineTo(311f, 116f)
                lineTo(221f, 181.113f)
                lineTo(163f, 223.383f)
                lineTo(69f, 292.5f)
                lineTo(106f, 181.113f)
                lineTo(127f, 114.688f)
                lineTo(163f, 7f)
                close()
            }
            joint
        }
    }

    override val figureHeight: Float
        get() = 327f

    override val figureWidth: Float
        get() = 327f

}
