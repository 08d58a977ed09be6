// Stand-in for foundation's ContextMenuSpec (obfuscated w.l_2; a guess from its use): d is the menu
// container elevation, 3 dp.
package w

object l_2 {
    @JvmField val d = 3f
}
