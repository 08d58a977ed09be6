package runtime

/**
 * Compare with ===, since this marker equals nothing else.
 */
object Markers {
    /** What an empty slot reads as. */
    @JvmField val Uninitialized = Any()
}
