package res

import androidx.compose.ui.res.colorResource
import runtime.NodeComposer

/**
 * colorResource returns Color's packed ULong value, and toLong keeps its bits for
 * Color(x.toULong()).
 */
object ColorResources {
    /** A colour resource as the packed value of a Compose Color. */
    @JvmStatic
    fun colorResource(id: Int, composer: NodeComposer): Long = composer.call(0) { colorResource(id).value.toLong() }
}
