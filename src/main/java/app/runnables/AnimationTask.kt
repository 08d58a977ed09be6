package app.runnables

import app.activity.FullyDrawnExecutor

/** Runs the executor's pending runnable on the next animation frame and clears it (kind 11). */
internal class AnimationTask(private val executor: FullyDrawnExecutor, kind: Int) : Runnable {
    override fun run() {
        executor.pendingRunnable?.run()
        // Cleared after running, so a later frame does not run it twice.
        executor.pendingRunnable = null
    }
}
