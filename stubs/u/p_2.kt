// Stand-in for animation-core's AnimationVector4D (obfuscated u.p_2): a, b, c, d are v1 to v4.
package u

class p_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
