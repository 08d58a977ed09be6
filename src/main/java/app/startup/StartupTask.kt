package app.startup

import app.activity.ContextAvailableListener
import androidx.activity.OnBackPressedDispatcher
import app.base.BaseActivity

/** Links [gate] to the activity from the main thread when the gate was made on another (kind 4). */
internal class StartupTask(kind: Int, private val activity: BaseActivity, private val gate: OnBackPressedDispatcher) : Runnable {
    override fun run() {
        // The helper runs the listener at once when the context already exists.
        activity.contextHelper.addListener(ContextAvailableListener(gate, activity))
    }
}
