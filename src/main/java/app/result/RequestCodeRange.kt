package app.result

import kotlin.random.Random

/** Draws a request code at or above 0x10000, clear of the 16-bit codes that fragments use. */
object RequestCodeRange : () -> Int {
    /**
     * Gives 0x10000 to Int.MAX_VALUE inclusive; the bound is exclusive, hence the +1.
     */
    override fun invoke(): Int = Random.nextInt(Int.MAX_VALUE - 0x10000 + 1) + 0x10000
}
