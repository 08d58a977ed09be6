// Stand-in for foundation's ContextMenuState.Status.Open (obfuscated w.n_2): a is where it opened.
package w

import androidx.compose.ui.geometry.Offset

class n_2(val a: Offset)
