// Stand-in for foundation's ScrollState (obfuscated v.m0_2): a is the scroll position, d the maximum,
// e the fraction of a pixel carried over; IntState stands in for MutableIntState (g get, h set).
package v

class m0_2(value: Int, maxValue: Int) {
    @JvmField val a = IntState(value)
    @JvmField val d = IntState(maxValue)
    @JvmField var e = 0f

    class IntState(private var value: Int) {
        fun g(): Int = value
        fun h(value: Int) { this.value = value }
    }
}
