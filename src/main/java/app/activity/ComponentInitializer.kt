package app.activity

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.SavedStateViewModelFactory
import app.base.BaseActivity
import app.startup.StartupTask

/**
 * Factory whose product depends on kind: 0 ViewModel factory, 1 reportFullyDrawn, 2
 * FullyDrawnState, other OnBackPressedDispatcher.
 */
internal class ComponentInitializer(private val activity: BaseActivity, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // constructs the default ViewModel factory
                val activity = activity
                // Intent extras, possibly null, become the factory's default arguments.
                return SavedStateViewModelFactory(
                    activity.getApplication(),
                    activity,
                    activity.getIntent()?.getExtras()
                )
            }
            1 -> {
                // reports the activity as fully drawn
                return activity.reportFullyDrawn()
            }
            2 -> {
                // creates the FullyDrawnState with a reportFullyDrawn callback
                val activity = activity
                // Kind 1 defers reportFullyDrawn until FullyDrawnState invokes the callback.
                val callback = ComponentInitializer(activity, 1)
                return FullyDrawnState(activity.fullyDrawnExecutor, callback)
            }
            else -> {
                // creates the OnBackPressedDispatcher; on API 33+ it is also linked to the activity on the main thread
                val task = DelayedActivityTask(activity, 1)
                val gate = OnBackPressedDispatcher(task)
                val activity = this@ComponentInitializer.activity
                if (Build.VERSION.SDK_INT >= 33) {
                    // Off the main thread the link is posted to the main looper; on it, a
                    // context-available listener is added. Below API 33 the gate is returned
                    // unlinked.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(StartupTask(4, activity, gate))
                    } else {
                        activity.contextHelper.addListener(ContextAvailableListener(gate, activity))
                    }
                }
                return gate
            }
        }
    }
}
