/*
 * Exposes Compose's Start arrangement and runs Spacer and an empty Box through a NodeComposer, so
 * each draws only its modifier.
 */
package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import runtime.NodeComposer

object Arrangements {
    val start: Arrangement.Horizontal = Arrangement.Start
}

object Spacers {
    @JvmStatic
    fun spacer(composer: NodeComposer, modifier: Modifier) = composer.call(0) { Spacer(modifier) }
}

object EmptyBoxes {
    /**
     * Unlike spacer, which passes 0, emptyBox passes on the caller's changed flags.
     */
    @JvmStatic
    fun emptyBox(modifier: Modifier, composer: NodeComposer, changed: Int) = composer.call(changed) { Box(modifier) }
}
