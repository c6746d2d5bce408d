package app.game.ui

import constraint.ConstrainScope
import helpers.OffsetHelper
import kotlin.jvm.functions.Function1
import support.AppUtils

class ConstraintLambda(val mode: Int) : Function1<ConstrainScope, Unit> {

    /**
     * Mode 0 links top to the parent top and start and end to the parent's. Any other mode links
     * only bottom to the parent bottom.
     */
    override fun invoke(state: ConstrainScope) {
        if (this.mode == 0) {
            val top = state.top
            val parent = state.parent
            AppUtils.linkToHorizontal(top, parent.top)
            val parentStart = parent.start
            OffsetHelper.linkToVertical(state.start, parentStart)
            val parentEnd = parent.end
            OffsetHelper.linkToVertical(state.end, parentEnd)
        } else {
            AppUtils.linkToHorizontal(state.bottom, state.parent.bottom)
        }
    }

    companion object {
        /**
         * Shared instances for the two modes, so no new lambda is needed per use.
         */
        val startConstraint = ConstraintLambda(0)
        val endConstraint = ConstraintLambda(1)
    }
}
