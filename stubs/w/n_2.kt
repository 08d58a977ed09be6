// Stand-in for foundation's ContextMenuState.Status.Open (obfuscated w.n_2): the offset where it opened.
package w

import androidx.compose.ui.geometry.Offset

class n_2(val offset: Offset)
