/*
 * Constraint blocks for ConstrainScope: mode 0 links top, start and end to the parent, and any
 * other mode links only the bottom to the parent bottom.
 */
package app.game.ui

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintLambda(val mode: Int) : Function1<ConstrainScope, Unit> {

    override fun invoke(state: ConstrainScope) {
        if (this.mode == 0) {
            val top = state.top
            val parent = state.parent
            top.linkTo(parent.top)
            val parentStart = parent.start
            state.start.linkTo(parentStart)
            val parentEnd = parent.end
            state.end.linkTo(parentEnd)
        } else {
            state.bottom.linkTo(state.parent.bottom)
        }
    }

    /**
     * Shared instances for modes 0 and 1, so callers need not allocate a new block each time.
     */
    companion object {
        val startConstraint = ConstraintLambda(0)
        val endConstraint = ConstraintLambda(1)
    }
}
