// Stand-in for AndroidX Core's window-insets animation dispatch: ViewHelper dispatches a start
// (Impl21.dispatchOnStart) to the callbacks set on a view and its descendants.
package views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsAnimationCompat
import java.util.WeakHashMap

object ViewHelper {
    fun interface Callback {
        fun onStart(animation: WindowInsetsAnimationCompat, bounds: WindowInsetsAnimationCompat.BoundsCompat)
    }

    private val callbacks = WeakHashMap<View, Callback>()

    fun setCallback(view: View, callback: Callback) {
        callbacks[view] = callback
    }

    @JvmStatic
    fun dispatchStart(view: View, animation: WindowInsetsAnimationCompat, bounds: WindowInsetsAnimationCompat.BoundsCompat) {
        callbacks[view]?.onStart(animation, bounds)
        // Always descends; AndroidX stops below a DISPATCH_MODE_STOP callback.
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) dispatchStart(view.getChildAt(index), animation, bounds)
        }
    }
}
