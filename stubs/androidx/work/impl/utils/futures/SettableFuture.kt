// Stand-in for WorkManager's SettableFuture: a future completed by set or setException (a CompletableFuture).
package androidx.work.impl.utils.futures

import java.util.concurrent.CompletableFuture

class SettableFuture<V> : CompletableFuture<V>() {
    fun set(value: V?) = complete(value)

    fun setException(error: Throwable) = completeExceptionally(error)
}
