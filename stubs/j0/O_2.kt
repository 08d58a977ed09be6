// Stand-in for Compose's TransformOrigin companion (obfuscated j0.O_2): Center is (0.5, 0.5) packed.
package j0

object O_2 {
    @JvmField val Center = (0.5f.toRawBits().toLong() shl 32) or 0.5f.toRawBits().toLong()
}
