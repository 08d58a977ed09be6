/*
 * Runs a runnable on the activity's next decor-view draw, then detaches itself from the view tree
 * observer. execute stores the runnable and forces a draw: invalidate on the main thread,
 * postInvalidate on other threads, or an AnimationTask posted for the next animation frame while
 * drawPending is false. onDraw runs the stored runnable and, once FullyDrawnState reports fully
 * drawn, posts run to remove the listener.
 */
package app.activity

import android.os.Looper
import android.os.SystemClock
import android.view.ViewTreeObserver
import app.base.BaseActivity
import app.runnables.AnimationTask
import java.util.concurrent.Executor

/**
 * Executor that runs the given runnable on the next draw of the activity's decor view,
 * and stops listening for draws once fully drawn has been reported or the deadline has passed.
 */
internal class FullyDrawnExecutor(private val activity: BaseActivity) : ViewTreeObserver.OnDrawListener, Runnable, Executor {

    internal var drawPending = false
    internal var pendingRunnable: Runnable? = null
    /**
     * The deadline is set at construction. Ten seconds later, onDraw stops listening even if no
     * runnable ever arrived.
     */
    private val deadline = SystemClock.uptimeMillis() + 10_000L

    override fun execute(runnable: Runnable) {
        pendingRunnable = runnable
        val view = activity.getWindow().getDecorView()
        if (drawPending) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                view.invalidate()
            } else {
                view.postInvalidate()
            }
        } else {
            view.postOnAnimation(AnimationTask(this, 11))
        }
    }

    override fun onDraw() {
        val runnable = pendingRunnable
        if (runnable != null) {
            runnable.run()
            pendingRunnable = null
            val hasFullyDrawn =
                (activity.fullyDrawnStateLazy.value as FullyDrawnState).hasFullyDrawnReported
            if (hasFullyDrawn) {
                drawPending = false
                // ViewTreeObserver does not allow removing an OnDrawListener from inside onDraw,
                // so the removal is posted to run after the draw pass.
                activity.getWindow().getDecorView().post(this)
            }
        } else if (SystemClock.uptimeMillis() > deadline) {
            drawPending = false
            activity.getWindow().getDecorView().post(this)
        }
    }

    override fun run() {
        activity.getWindow().getDecorView().getViewTreeObserver()
            .removeOnDrawListener(this)
    }
}
