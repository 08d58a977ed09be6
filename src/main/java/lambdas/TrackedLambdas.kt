package lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import runtime.NodeComposer

/** A composable lambda (composableLambdaInstance) around a decompiled block that takes a NodeComposer. */
@Suppress("UNCHECKED_CAST")
fun TrackedLambda(key: Int, block: Function2<*, *, *>, tracked: Boolean): @Composable () -> Unit =
    composableLambdaInstance(key, tracked, NodeComposer.adapt(block)) as @Composable () -> Unit

/**
 * rememberLambda keeps one lambda per call site across passes and swaps in the new block, so key
 * must stay stable for that slot.
 */
object TrackedLambdas {
    /** rememberComposableLambda (tracked) around a decompiled block. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberLambda(key: Int, block: Function2<*, *, *>, composer: NodeComposer): @Composable () -> Unit =
        composer.call(0) { rememberComposableLambda(key, true, NodeComposer.adapt(block)) } as @Composable () -> Unit
}
