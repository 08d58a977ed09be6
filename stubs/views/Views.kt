// Stand-ins for AndroidX Core's window-insets animation: ViewSpec is a WindowInsetsAnimationCompat,
// ViewHelper dispatches its start (Impl21.dispatchOnStart) to the callbacks set on a view and its
// descendants.
package views

import android.view.View
import android.view.ViewGroup
import insets.ViewConfig
import java.util.WeakHashMap

class ViewSpec

object ViewHelper {
    fun interface Callback {
        fun onStart(animation: ViewSpec, bounds: ViewConfig)
    }

    private val callbacks = WeakHashMap<View, Callback>()

    fun setCallback(view: View, callback: Callback) {
        callbacks[view] = callback
    }

    @JvmStatic
    fun dispatchStart(view: View, animation: ViewSpec, bounds: ViewConfig) {
        callbacks[view]?.onStart(animation, bounds)
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) dispatchStart(view.getChildAt(index), animation, bounds)
        }
    }
}
