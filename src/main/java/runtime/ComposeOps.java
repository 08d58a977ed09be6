package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.Objects;
import kotlin.jvm.functions.Function2;

/** Composer helpers that compiled Compose code calls; updateChangedFlags is Kotlin-internal. */
public final class ComposeOps {
    private ComposeOps() {}

    public static int updateChangedFlags(int flags) {
        // Hands the caller's changed flags to the runtime's own conversion before they are passed
        // on.
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set: applies value to the current node when it is new or changed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void applyValue(Function2 block, NodeComposer nodeComposer, Object value) {
        Composer composer = nodeComposer.getComposer();
        // While inserting, the node is new, so the value is always applied. Otherwise only an
        // unequal value is applied.
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            // Remembered before applying, so the next pass compares against this value.
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
