package app.motion

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.core.view.c_2
import app.constraints.ConstraintBinding
import app.util.OffsetHelper
import app.util2.AppUtils
import b1.q_2

/**
 * Applies one of three constraint sets picked by mode; any mode other than 0 or 1 takes the last
 * branch.
 */
internal class ChainConstraintBlock(
    private val reference: ConstrainedLayoutReference,
    private val mode: Int,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        when (mode) {
            0 -> {
                // The -18 dp margin is the only negative one; the other modes tie bottom to
                // reference.top at 0 dp.
                AppUtils.addAnchorConstraint(
                    anchor = scope.bottom,
                    target = reference.top,
                    margin = (-18).dp,
                )
                OffsetHelper.linkTo(
                    anchor = scope.start,
                    target = scope.parent.start,
                )
                OffsetHelper.linkTo(
                    anchor = scope.end,
                    target = scope.parent.end,
                )
            }

            // Only mode 1 pins top to the parent, with 24 dp, and insets both sides by 16 dp.
            1 -> {
                AppUtils.addAnchorConstraint(
                    anchor = scope.top,
                    target = scope.parent.top,
                    margin = 24.dp,
                )
                AppUtils.addAnchorConstraint(
                    anchor = scope.bottom,
                    target = reference.top,
                    margin = 0.dp,
                )
                OffsetHelper.linkTo(
                    anchor = scope.start,
                    target = scope.parent.start,
                    margin = 16.dp,
                )
                OffsetHelper.linkTo(
                    anchor = scope.end,
                    target = scope.parent.end,
                    margin = 16.dp,
                )
                // Two bindings are appended in this order, op 1 then op 0; no other mode adds to
                // scope.tasks.
                scope.tasks += ConstraintBinding(
                    scope = scope,
                    value = c_2<Any?>(q_2.b),
                    op = 1,
                )
                scope.tasks += ConstraintBinding(
                    scope = scope,
                    value = c_2<Any?>(q_2.d),
                    op = 0,
                )
            }

            else -> {
                AppUtils.addAnchorConstraint(
                    anchor = scope.bottom,
                    target = reference.top,
                    margin = 0.dp,
                )
                OffsetHelper.linkTo(
                    anchor = scope.start,
                    target = scope.parent.start,
                )
                OffsetHelper.linkTo(
                    anchor = scope.end,
                    target = scope.parent.end,
                )
            }
        }
    }
}
