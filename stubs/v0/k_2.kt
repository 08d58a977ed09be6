// Stand-in for Compose's PointerHoverIconModifierNode (obfuscated v0.k_2): cursorInBoundsOfNode is whether the pointer is over it.
package v0

class k_2 {
    @JvmField var cursorInBoundsOfNode = false
}
