package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size.kt as the decompiled code calls it (sizes in dp). */
object b_2 {
    /** Modifier.fillMaxWidth(). */
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    /** Modifier.fillMaxSize(). */
    @JvmField
    val b: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun b(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun e(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun h(width: Float): Modifier = Modifier.width(width.dp)
}
