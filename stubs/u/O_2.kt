// Stand-in for the Float converter's convertFromVector (obfuscated u.O_2.t): the real one.
package u

object O_2 {
    @JvmField val t = c0_2.a.convertFromVector
}
