package app.compose

import androidx.compose.ui.unit.Density
import c4.k1_2
import kotlin.jvm.internal.Lambda

/** Reports the density values of [source]; [bind] keeps the result it builds in [node]. */
class DelegatingMeasurable : Density {
    var source: DensitySource? = null
    var node: k1_2? = null
    /**
     * source must be set before a() or m() is called; otherwise !! throws.
     */
    override val density: Float get() = source!!.density().density
    override val fontScale: Float get() = source!!.density().fontScale
    /**
     * Each call replaces node, so only the latest result is kept.
     */
    fun bind(block: (Any?) -> Any?): k1_2 {
        val result = k1_2(2, false)
        result.m = block as Lambda<*>
        node = result
        return result
    }
}
