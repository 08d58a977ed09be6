// Stand-in for Compose's PointerHoverIconModifierNode (obfuscated v0.k_2): y is cursorInBoundsOfNode.
package v0

class k_2 {
    @JvmField var y = false
}
