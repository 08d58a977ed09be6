// Stand-in for Firebase's ExecutorsRegistrar: its shared executors, each made on first use: a = background
// (CPU-bound), b = lite, c = blocking.
package com.google.firebase.concurrent

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.function.Supplier

class ExecutorsRegistrar {
    companion object {
        private val cores = Runtime.getRuntime().availableProcessors()
        private val background by lazy { Executors.newScheduledThreadPool(maxOf(2, cores)) }
        private val lite by lazy { Executors.newScheduledThreadPool(cores) }
        private val blocking by lazy { Executors.newScheduledThreadPool(4) }

        @JvmField val a = Supplier<ScheduledExecutorService> { background }
        @JvmField val b = Supplier<ScheduledExecutorService> { lite }
        @JvmField val c = Supplier<ScheduledExecutorService> { blocking }
    }
}
