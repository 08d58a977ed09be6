// Stand-in for foundation's ContextMenuState (obfuscated w.p_2): status is its status (null: closed).
package w

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class p_2 {
    @JvmField val status: MutableState<Any?> = mutableStateOf(null)
}
