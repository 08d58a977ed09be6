// Stand-in for a foundation text offset mapping (obfuscated x.r0_2; a guess from its use): h and g are
// the origins of two coordinate spaces, and a(state, from, offset, to) moves an offset from the space
// at origin from into the one at origin to.
package x

import androidx.compose.ui.geometry.Offset

class r0_2(val h: Offset, val g: Offset) {
    companion object {
        fun a(state: r0_2, from: Offset, offset: Offset, to: Offset): Offset = offset - from + to
    }
}
