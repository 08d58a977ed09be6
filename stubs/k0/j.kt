// Stand-in for Compose's colour-space DoubleFunction (internal in Compose): a transfer function.
package k0

fun interface j {
    fun c(d: Double): Double
}
