// Stand-in for foundation's ContextMenuState (obfuscated w.p_2): a is its status state (null: closed).
package w

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class p_2 {
    @JvmField val a: MutableState<Any?> = mutableStateOf(null)
}
