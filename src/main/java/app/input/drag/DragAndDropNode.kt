/*
 * Drag-and-drop node that tracks one child node under the pointer, so events pass down a chain of
 * nested nodes. dragMoved picks the child and sends start, move and end calls as the pointer
 * crosses between children. The other callbacks only forward to the current child, and dragEnded
 * or C0 clears it.
 */
package app.input.drag

import B.n0_2
import C0.f_2
import C0.m_2
import C0.t0_2
import android.view.DragEvent
import androidx.core.view.c_2
import app.compose.screen.ArchetypeScreens
import app.ui3.UiUtils
import d0.n_2
import kotlin.jvm.internal.Ref

class DragAndDropNode : n_2(), t0_2, m_2 {
    @JvmField
    var child: DragAndDropNode? = null

    fun dragEntered(event: c_2): Boolean {
        val current = child
        return if (current == null) false else current.dragEntered(event)
    }

    fun dragMoved(event: c_2) {
        val current = child
        var target: DragAndDropNode? = null
        // Keep the current child while the pointer is still inside it.
        if (current != null) {
            val dragEvent = event.b as DragEvent
            if (ArchetypeScreens.isPositionInside(current, UiUtils.packFloats(dragEvent.x, dragEvent.y))) {
                target = current
            }
        }
        // With no child still containing the pointer, a new one is looked up and returned through
        // the ref; the lookup is skipped when the flag is false.
        if (target == null) {
            val found: t0_2?
            if (!a_3.w_3) {
                found = null
            } else {
                val ref = Ref.ObjectRef<Any?>()
                f_2.z(this, n0_2(ref, 16, this, event))
                found = ref.element as t0_2?
            }
            target = found as DragAndDropNode?
        }
        // Example: moving from child A into B starts and moves B before ending A; staying inside A
        // only moves A.
        if (target != null && current == null) {
            target.dragStarted(event)
            target.dragMoved(event)
        } else if (target == null && current != null) {
            current.dragEnded(event)
        } else if (target != current) {
            if (target != null) {
                target.dragStarted(event)
                target.dragMoved(event)
            }
            if (current != null) {
                current.dragEnded(event)
            }
        } else if (target != null) {
            target.dragMoved(event)
        }
        // Child stays null when no node was found, so the next match receives dragStarted again.
        child = target
    }

    fun dragStarted(event: c_2) {
        val current = child
        if (current != null) {
            current.dragStarted(event)
        }
    }

    fun dragEnded(event: c_2) {
        val current = child
        if (current != null) {
            current.dragEnded(event)
        }
        child = null
    }

    fun dragDropped(event: c_2) {
        val current = child
        if (current != null) {
            current.dragDropped(event)
        }
    }

    override fun C0() {
        child = null
    }

    override fun m(): Any {
        return DragAndDropTraverseKey
    }
}
