// Stand-in for foundation's ScrollState (obfuscated v.m0_2): the scroll position, its maximum and the
// fraction of a pixel carried over (accumulator).
package v

import androidx.compose.runtime.mutableIntStateOf

class m0_2(value: Int, maxValue: Int) {
    @JvmField val valueState = mutableIntStateOf(value)
    @JvmField val maxValueState = mutableIntStateOf(maxValue)
    @JvmField var accumulator = 0f
}
