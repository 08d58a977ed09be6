// Stand-in for Compose's LayoutNodeSubcompositionsState (obfuscated z0.z_2): x lists the slot ids in
// use (j = indexOf), p is how many of them are active.
package z0

class z_2 {
    @JvmField val x = Slots()
    @JvmField var p = 0

    class Slots : ArrayList<Any?>() {
        fun j(key: Any?): Int = indexOf(key)
    }
}
