package app.motion

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.core.view.c_2
import app.constraints.ConstraintBinding
import app.util.OffsetHelper
import app.util2.AppUtils
import b1.q_2

/**
 * Same three-way layout as ChainConstraintBlock but anchored only to the parent, with no reference
 * element.
 */
internal class PresetConstraintBlock(
    private val mode: Int,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        when (mode) {
            0 -> {
                AppUtils.addAnchorConstraint(
                    anchor = scope.bottom,
                    target = scope.parent.bottom,
                    margin = 0.dp,
                )
            }

            1 -> {
                AppUtils.addAnchorConstraint(
                    anchor = scope.top,
                    target = scope.parent.top,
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
                scope.tasks += ConstraintBinding(
                    scope = scope,
                    value = c_2<Any?>(q_2.b),
                    op = 1,
                )
                // Differs from ChainConstraintBlock's mode 1 binding by using q_2.c instead of
                // q_2.d.
                scope.tasks += ConstraintBinding(
                    scope = scope,
                    value = c_2<Any?>(q_2.c),
                    op = 0,
                )
            }

            else -> {
                // endPreset (mode 2) and any other value land here, with a 120 dp bottom margin.
                AppUtils.addAnchorConstraint(
                    anchor = scope.bottom,
                    target = scope.parent.bottom,
                    margin = 120.dp,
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

    /**
     * Instances hold no state beyond mode, so one object serves every use of each preset.
     */
    companion object {
        val startPreset = PresetConstraintBlock(mode = 0)
        val centerPreset = PresetConstraintBlock(mode = 1)
        val endPreset = PresetConstraintBlock(mode = 2)
    }
}
