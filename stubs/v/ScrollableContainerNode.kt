// Stand-in for foundation's ScrollableContainerNode (internal there): whether it is enabled, and
// the scrollable container traverse key.
package v

import B0.y0
import c0.n_2

class ScrollableContainerNode(@JvmField var enabled: Boolean) : n_2(), y0 {
    override val traverseKey: Any get() = ScrollableContainerNode::class
}
