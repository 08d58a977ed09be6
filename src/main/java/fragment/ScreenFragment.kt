package fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** androidx Fragment under the member names the decompiled fragments use. */
abstract class ScreenFragment : Fragment() {

    /** onCreateView without the saved state, which the screens never read. */
    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * This is final so that screens override only the two-argument form; the saved state is
     * dropped here.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container)

    /**
     * Throws IllegalStateException while the fragment is not attached to an activity.
     */
    fun hostActivity(): FragmentActivity = requireActivity()

    fun requireHostContext(): Context = requireContext()

    /** Fragment's "super called" flag: setting it does what Fragment.onDestroyView does. */
    var superCalled = false
        set(value) {
            field = value
            // Only true calls super.onDestroyView; setting false just stores the flag.
            if (value) super.onDestroyView()
        }
}
