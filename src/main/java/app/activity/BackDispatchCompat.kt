package app.activity

import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import app.base.BaseActivity
import app.result.PendingResult

/**
 * Thin wrappers around newer platform APIs.
 */
object BackDispatchCompat {

    /** Returns the `OnBackInvokedDispatcher` of [activity]. */
    fun getBackDispatcher(activity: BaseActivity): OnBackInvokedDispatcher {
        // getOnBackInvokedDispatcher exists only on API 33 and above; callers must check SDK_INT
        // first.
        return activity.getOnBackInvokedDispatcher()
    }

    /** Registers [callback] on [dispatcher] at default priority. */
    fun registerBackCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            callback as OnBackInvokedCallback
        )
    }

    /** Unregisters [callback] from [dispatcher]. */
    fun unregisterBackCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(
            callback as OnBackInvokedCallback
        )
    }

    /** Returns the unique id of [info]. */
    fun uniqueIdOf(info: AccessibilityNodeInfo): String? {
        // uniqueId and isTextSelectable are API 33 members, so both need a version check before
        // use.
        return info.uniqueId
    }

    fun isTextSelectable(info: AccessibilityNodeInfo): Boolean {
        return info.isTextSelectable
    }

    fun getParcelable(bundle: Bundle, key: String): PendingResult? {
        // The typed getParcelable overload needs API 33; ActivityResultRegistry calls this only on
        // 34 and above.
        return bundle.getParcelable(key, PendingResult::class.java)
    }
}
