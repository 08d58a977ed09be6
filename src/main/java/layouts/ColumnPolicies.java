/*
 * Builds the measure policy Compose's Column uses, with the vertical arrangement fixed to Top, for
 * callers that hold a NodeComposer.
 */
package layouts;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import runtime.NodeComposer;

/** Column's measure policy (Kotlin-internal columnMeasurePolicy) with the default Top arrangement. */
public final class ColumnPolicies {
    private ColumnPolicies() {}

    public static MeasurePolicy columnPolicy(Alignment.Horizontal alignment, NodeComposer composer, int changed) {
        // The real composer is taken from the wrapper, and the caller's changed flags are passed
        // on unchanged.
        return ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composer.getComposer(), changed);
    }
}
