// Stand-in for Compose's Density (obfuscated W0.b_2): a() is the density, m() the font scale.
package W0

interface b_2 {
    fun a(): Float
    fun m(): Float
}
