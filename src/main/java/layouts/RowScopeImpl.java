/*
 * Exposes the shared RowScope object and a helper that gives a modifier weight 1 inside a row.
 */
package layouts;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Row's scope (Kotlin-internal RowScopeInstance). */
public final class RowScopeImpl {
    private RowScopeImpl() {}

    public static final RowScope instance = RowScopeInstance.INSTANCE;

    /** Modifier.weight(1f) in the row. */
    public static Modifier weighted(RowScope scope, Modifier modifier) {
        // fill is true, so the child takes the whole of its weighted share of the row.
        return scope.weight(modifier, 1f, true);
    }
}
