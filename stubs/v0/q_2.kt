// Stand-in for Compose's PointerEvent (obfuscated v0.q_2).
package v0

class q_2
