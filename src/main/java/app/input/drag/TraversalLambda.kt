/*
 * Traversal callback whose behavior depends on kind: each variant reads a visited node, may update
 * the shared boolean ref, and returns how traversal should proceed.
 */
package app.input.drag

import C0.s0_2
import C0.t0_2
import androidx.core.view.c_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import w0.j
import app.onboarding.flow.V_2

class TraversalLambda(
    @JvmField val ref: Ref.BooleanRef,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    constructor(event: c_2, node: DragAndDropNode, ref: Ref.BooleanRef) : this(ref, 0)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Kind 0 skips a node's subtree when its flag is off and continues into it otherwise.
            0 -> {
                val action: s0_2
                if (!(value as DragAndDropNode).w_3) {
                    action = s0_2.SkipSubtreeAndContinueTraversal
                } else {
                    ref.element = ref.element
                    action = s0_2.ContinueTraversal
                }
                return action
            }
            // Kind 1 makes found sticky: once ref is true it stays true for later nodes.
            1 -> {
                val node = value as t0_2
                val found: Boolean
                if (!ref.element) {
                    found = (node as V_2).x
                } else {
                    found = true
                }
                ref.element = found
                // Keep traversing only while nothing has been found.
                return !found
            }
            else -> {
                // Any other kind clears the ref and cancels the whole traversal at the first node
                // whose flag is set.
                val action: s0_2
                if ((value as j).z) {
                    ref.element = false
                    action = s0_2.CancelTraversal
                } else {
                    action = s0_2.ContinueTraversal
                }
                return action
            }
        }
    }
}
