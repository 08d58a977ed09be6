// Stand-in for an unidentified obfuscated library class (B.q_2) that DispatchLambda kind 9 builds
// from its captured value and a flag word.
package B

import u.W_2

class q_2(@JvmField val l: W_2, @JvmField val m: Int)
