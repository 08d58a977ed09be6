package app.base

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import app.activity.ActivityResultRegistry
import app.activity.ComponentInitializer
import app.activity.FullyDrawnExecutor
import app.activity.FullyDrawnState

/**
 * The project's base activity for the activity internals in app/activity: a ComponentActivity that
 * holds their fully-drawn executor and state, their result registry and the context helper they use.
 */
open class BaseActivity : ComponentActivity() {

    internal val fullyDrawnExecutor = FullyDrawnExecutor(this)
    /**
     * Created on first use; reportFullyDrawn casts its value to FullyDrawnState, so it must yield
     * one.
     */
    internal val fullyDrawnStateLazy = lazy(ComponentInitializer(this, 2))
    internal val contextHelper = ContextHelper()
    val resultRegistry = ActivityResultRegistry(this)

    /** Runs a listener once the activity has its context (at once when it has it already). */
    inner class ContextHelper {
        fun addListener(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)
    }

    override fun onContentChanged() {
        super.onContentChanged()
        // New content is watched draw by draw until fully drawn is reported.
        if (!fullyDrawnExecutor.drawPending) {
            // Set before registering, so a second content change does not add the listener twice.
            fullyDrawnExecutor.drawPending = true
            window.decorView.viewTreeObserver.addOnDrawListener(fullyDrawnExecutor)
        }
    }

    override fun reportFullyDrawn() {
        // Platform report first, then the androidx reporter; reading the lazy here creates the
        // state if still unread.
        super.reportFullyDrawn()
        (fullyDrawnStateLazy.value as FullyDrawnState).reporter.fullyDrawnReported()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The registry takes the results it launched; any other falls through to the platform
        // handler.
        if (!resultRegistry.onActivityResult(requestCode, resultCode, data)) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** The activity's own back handling, which an OnBackPressedDispatcher falls back to. */
    @Suppress("DEPRECATION")
    internal fun superOnBackPressed() = super.onBackPressed()
}
