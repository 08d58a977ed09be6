/*
 * Builds the measure policy Compose's Row uses from a horizontal arrangement and a vertical
 * alignment. The real composer is taken from the NodeComposer, and the caller's changed flags are
 * passed on unchanged.
 */
package layouts;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import runtime.NodeComposer;

/** Row's measure policy (Kotlin-internal rowMeasurePolicy). */
public final class RowPolicies {
    private RowPolicies() {}

    public static MeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
                                          NodeComposer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer.getComposer(), changed);
    }
}
