package app.compose

import W0.b_2
import c4.k1_2
import kotlin.jvm.internal.Lambda

/** Reports the density values of [source]; [bind] keeps the result it builds in [node]. */
class DelegatingMeasurable : b_2 {
    var source: DensitySource? = null
    var node: k1_2? = null
    /**
     * source must be set before a() or m() is called; otherwise !! throws.
     */
    override fun a(): Float = source!!.density().a()
    override fun m(): Float = source!!.density().m()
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
