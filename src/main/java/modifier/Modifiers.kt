/*
 * Exposes Compose's alignment constants and the empty Modifier, and resolves a modifier against
 * the current composer.
 */
package modifier

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import runtime.NodeComposer

object Alignments {
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    val start: Alignment.Horizontal = Alignment.Start
}

object BaseModifier {
    val instance: Modifier = Modifier
}

object Materializer {
    /**
     * materialize expands composed modifiers, which need a composer to build their elements, into
     * plain modifier elements.
     */
    @JvmStatic
    fun materialize(composer: NodeComposer, modifier: Modifier): Modifier = composer.composer.materialize(modifier)
}
