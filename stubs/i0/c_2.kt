// Stand-in for Compose's boxed Offset (obfuscated i0.c_2): a is the offset.
package i0

import androidx.compose.ui.geometry.Offset

class c_2(val a: Offset)
