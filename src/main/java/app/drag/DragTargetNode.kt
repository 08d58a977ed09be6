package app.drag

import B0.l_2
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import B0.y0
import a.a_2
import android.view.DragEvent
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.T_2
import c0.n_2
import kotlin.jvm.internal.Ref

/**
 * A node that figures out which child the current drag event is in and
 * delegates the event (dragEnded, dragDropped, and such) to that child.
 */
class DragTargetNode : n_2(), y0, l_2 {
    /**
     * The child that holds the current drag position.
     */
    var child: DragTargetNode? = null
    fun dragEnded(event: T_2) {
        child?.dragEnded(event)
    }

    override val traverseKey: Any = DragTraversalKey

    /**
     * Dropping the child here makes the next dragMoved search again rather than reuse the old one.
     */
    override fun onDetach() {
        child = null
    }

    fun dragDropped(event: T_2): Boolean {
        // Without a child the drop is not accepted.
        return child?.dragDropped(event) ?: false
    }

    fun dragEntered(event: T_2) {
        child?.dragEntered(event)
    }

    fun dragExited(event: T_2) {
        child?.dragExited(event)
        // Cleared after forwarding, so the next dragMoved treats any target as a fresh entry.
        child = null
    }

    fun dragMoved(event: T_2) {

        var targetNode: DragTargetNode? = if (child != null &&
            (event.l as DragEvent).let { a_2.contains(child!!, Offset(it.x, it.y)) }
        ) {
            // The position of the drag event is still in the area of the same child of the parent.
            // Therefore, pass down the event to the child.
            child
        } else if (!node.isAttached) {
            // No search runs here. The current child, if any, is exited below.
            null
        } else {
            // Look for the innermost descendant that contains the drag position.
            val found = Ref.ObjectRef<y0?>()
            B0.f.traverseDescendants(this) { candidate ->
                val dragEvent = event.l as DragEvent
                if (a_2.contains(candidate as DragTargetNode, Offset(dragEvent.x, dragEvent.y))) {
                    // found is overwritten at every containing node and subtrees that miss are
                    // skipped, so it ends as the innermost match.
                    found.element = candidate
                    TraverseDescendantsAction.ContinueTraversal
                } else {
                    TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                }
            }
            found.element as DragTargetNode?
        }

        // Entered before moved, so a target always sees the enter before its first move.
        if (targetNode != null && child == null) {
            // The DragTarget enters the area of the child.
            targetNode.dragEntered(event)
            targetNode.dragMoved(event)
        } else if (targetNode == null && child != null) {
            // The DragTarget exits the area of the child.
            child!!.dragExited(event)
        } else if (targetNode != child) {
            if (targetNode != null) {
                // DragTarget enters a new targetNode that is a part of the child.
                targetNode.dragEntered(event)
                targetNode.dragMoved(event)
            }
            // The new target is entered before the old child is exited. Children rely on this
            // event order.
            child?.dragExited(event)
        } else if (targetNode != null) {
            // DragTarget stays within the area of the child.
            targetNode.dragMoved(event)
        }
        // Updated only after all events were sent, so those calls saw the previous child.
        child = targetNode
    }
}
