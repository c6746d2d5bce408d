/*
 * Provides parent-relative ConstraintLayout constraint blocks chosen by an integer mode. The
 * companion holds one shared instance per mode, so callers can reuse them instead of building new
 * blocks.
 */
package app.motion

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class PresetConstraintBlock(
    private val mode: Int,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        when (mode) {
            0 -> {
                // Mode 0 only pins the bottom to the parent's bottom and sets no horizontal
                // constraint.
                scope.bottom.linkTo(
                    anchor = scope.parent.bottom,
                    margin = 0.dp,
                )
            }

            // Mode 1 pins the top to the parent and insets start and end by 16dp. Height fills the
            // constraints, while width wraps its content.
            1 -> {
                scope.top.linkTo(
                    anchor = scope.parent.top,
                    margin = 0.dp,
                )
                scope.start.linkTo(
                    anchor = scope.parent.start,
                    margin = 16.dp,
                )
                scope.end.linkTo(
                    anchor = scope.parent.end,
                    margin = 16.dp,
                )
                scope.height = Dimension.fillToConstraints
                scope.width = Dimension.wrapContent
            }

            else -> {
                // Any other mode sits 120dp above the parent's bottom and is centered horizontally
                // by the paired start and end links.
                scope.bottom.linkTo(
                    anchor = scope.parent.bottom,
                    margin = 120.dp,
                )
                scope.start.linkTo(
                    anchor = scope.parent.start,
                )
                scope.end.linkTo(
                    anchor = scope.parent.end,
                )
            }
        }
    }

    companion object {
        /**
         * The names map to modes 0, 1 and 2 in order.
         */
        val startPreset = PresetConstraintBlock(mode = 0)
        val centerPreset = PresetConstraintBlock(mode = 1)
        val endPreset = PresetConstraintBlock(mode = 2)
    }
}
