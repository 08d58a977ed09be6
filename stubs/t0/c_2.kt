// Stand-in for the stdlib's RangesKt (obfuscated t0.c_2): q is coerceIn for floats.
package t0

object c_2 {
    fun q(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
