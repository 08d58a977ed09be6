package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Padding.kt as the decompiled code calls it. */
object a_2 {
    /** Modifier.padding(horizontal, vertical) in dp; bits 1 and 2 of defaults leave them at 0. */
    @JvmStatic
    fun f(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier = modifier.padding(
        horizontal = if (defaults and 1 == 0) horizontal.dp else 0.dp,
        vertical = if (defaults and 2 == 0) vertical.dp else 0.dp
    )
}
