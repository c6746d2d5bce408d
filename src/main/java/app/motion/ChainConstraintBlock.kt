/*
 * Supplies a ConstraintLayout constraint block that places a composable against another
 * reference's top edge, choosing one of three fixed anchor sets by an integer mode. An instance is
 * passed wherever a ConstrainScope lambda is expected, and each invoke applies the set for its
 * mode.
 */
package app.motion

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ChainConstraintBlock(
    private val reference: ConstrainedLayoutReference,
    private val mode: Int,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        when (mode) {
            0 -> {
                // Mode 0 ties the bottom to the reference's top with a -18dp margin. The
                // unmargined start and end links to the parent center it horizontally.
                scope.bottom.linkTo(
                    anchor = reference.top,
                    margin = (-18).dp,
                )
                scope.start.linkTo(
                    anchor = scope.parent.start,
                )
                scope.end.linkTo(
                    anchor = scope.parent.end,
                )
            }

            // Mode 1 stretches the element between the parent's top (24dp inset) and the
            // reference's top, and between the parent's sides with 16dp insets. fillToConstraints
            // makes both dimensions fill that span.
            1 -> {
                scope.top.linkTo(
                    anchor = scope.parent.top,
                    margin = 24.dp,
                )
                scope.bottom.linkTo(
                    anchor = reference.top,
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
                scope.width = Dimension.fillToConstraints
            }

            else -> {
                // Any other mode, including negative values, sits directly on the reference's top
                // and is centered horizontally.
                scope.bottom.linkTo(
                    anchor = reference.top,
                    margin = 0.dp,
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
}
