// Obfuscated name (B0.x0_2) of Compose's TraverseDescendantsAction: the real public enum.
package B0

import androidx.compose.ui.node.TraversableNode

typealias x0_2 = TraversableNode.Companion.TraverseDescendantsAction
