// Stand-in for animation-core's AnimationScope (obfuscated u.j): e holds the value, f the velocity.
package u

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State

class j(@JvmField val e: State<*>, @JvmField val f: AnimationVector1D)
