package app.drag

/** Traverse key shared by every [DragTargetNode], so a traversal visits just those nodes. */
object DragTraversalKey
