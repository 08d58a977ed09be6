// Stand-in for a foundation text state (obfuscated x.j0_2): P.C holds its layout coordinates.
package x

import z0.n_2

class j0_2 {
    @JvmField val P = Layout()

    class Layout {
        @JvmField var C: n_2? = null
    }
}
