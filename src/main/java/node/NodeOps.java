/*
 * Exposes the constructor and setters Compose UI uses for layout nodes. With them, hand-written
 * layout code can create a node, then apply its measure policy, composition locals, key hash and
 * modifier through the composer.
 */
package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's factory and setters (Kotlin-internal, so reached from Java). */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NodeOps {
    private NodeOps() {}

    // The cast to Function0<Object> lets the factory go straight into a generic createNode call.
    public static final Function0<Object> nodeFactory = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
}
