/*
 * Draws uniform whole numbers from a Kotlin Random.
 */
package random

import kotlin.random.Random

/** Rolls from 0 to 99. */
class RandomSource(private val random: Random) {
    /**
     * The bound of nextInt is exclusive, so 100 itself never comes up.
     */
    fun nextRoll(): Int = random.nextInt(100)

    companion object {
        val defaultSource = RandomSource(Random.Default)
    }
}
