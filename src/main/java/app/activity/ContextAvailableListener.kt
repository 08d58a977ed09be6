package app.activity

import android.content.Context
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.contextaware.OnContextAvailableListener
import app.base.BaseActivity

/** Links [gate] to the activity's back-invoked dispatcher (API 33+) once the activity has its context. */
internal class ContextAvailableListener(
    private val gate: OnBackPressedDispatcher,
    private val activity: BaseActivity
) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        // Deferred to onContextAvailable so the activity is attached before its back dispatcher is
        // read.
        gate.setOnBackInvokedDispatcher(BackDispatchCompat.getBackDispatcher(activity))
    }
}
