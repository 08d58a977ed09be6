package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

/**
 * The Composer as the decompiled code calls it: each member hands on to the real composer.
 */
class NodeComposer(val composer: Composer) {

    /**
     * True when the group's inputs are unchanged and its body may be skipped.
     */
    fun isSkipping(): Boolean = composer.skipping

    fun skipToGroupEnd() = composer.skipToGroupEnd()

    fun startRestartGroup(key: Int) {
        composer.startRestartGroup(key)
    }

    /**
     * Null when nothing in the group read state, so there is no scope to restart.
     */
    fun endRestartGroup(): RestartScope? = composer.endRestartGroup()?.let { RestartScope(it) }

    @OptIn(InternalComposeApi::class)
    val compoundKeyHash: Int
        get() = composer.compoundKeyHash

    fun currentLocals(): CompositionLocalMap = composer.currentCompositionLocalMap

    fun startReusableNode() = composer.startReusableNode()

    val inserting: Boolean
        get() = composer.inserting

    /**
     * Valid only while inserting, right after a node start; otherwise use useNode.
     */
    fun <T> createNode(factory: () -> T) = composer.createNode(factory)

    fun useNode() = composer.useNode()

    /**
     * Returns Composer.Empty when the slot has no value yet.
     */
    fun rememberedValue(): Any? = composer.rememberedValue()

    /** The composer's end(isNode): true closes a node, false a replace group. */
    fun end(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()

    fun startReplaceGroup(key: Int) = composer.startReplaceGroup(key)

    @OptIn(InternalComposeApi::class)
    fun <T> consume(local: CompositionLocal<T>): T = composer.consume(local)

    /** Runs a composable with this composer, as compiled code calls it. */
    @Suppress("UNCHECKED_CAST")
    fun <T> call(changed: Int, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T)(composer, changed)

    /** A restart scope; block is what the composer calls to compose the group again. */
    class RestartScope(private val scope: ScopeUpdateScope) {
        // Setting null leaves the scope unchanged. Each non-null block is adapted and registered
        // again.
        var block: Function2<Any?, Any?, Any?>? = null
            set(value) {
                field = value
                if (value != null) scope.updateScope(adapt(value))
            }
    }

    /**
     * adapt makes a new NodeComposer on every call, so no wrapper is kept between passes.
     */
    companion object {
        /** A decompiled composable lambda, which takes a NodeComposer, as Compose calls it. */
        @Suppress("UNCHECKED_CAST")
        fun adapt(block: Function2<*, *, *>): (Composer, Int) -> Unit = { composer, changed ->
            (block as (Any?, Any?) -> Any?)(NodeComposer(composer), changed)
        }
    }
}
