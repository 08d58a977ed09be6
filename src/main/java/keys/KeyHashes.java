package keys;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import runtime.NodeComposer;

/** The composite key hash step of Updater.set, after its changed test. */
public final class KeyHashes {
    private KeyHashes() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void applyKeyHash(int remembered, NodeComposer nodeComposer, int keyHash, Function2 block) {
        Composer composer = nodeComposer.getComposer();
        // remembered is stored as the slot value, while keyHash is what block applies to the node.
        composer.updateRememberedValue(remembered);
        composer.apply(keyHash, block);
    }
}
