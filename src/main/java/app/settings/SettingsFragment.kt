/*
 * Builds the settings screen: it inflates the layout, adds a credits row into the frame layout and
 * gives each row a SettingsClickListener or SettingsToggleListener holding this fragment and an
 * int code, click codes 0 to 3 and toggle code 0.
 */
package app.settings

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.materialswitch.MaterialSwitch
import net.prirenia.roadsignsunitedstates.MainActivity
import net.prirenia.roadsignsunitedstates.R

class SettingsFragment : Fragment() {
    lateinit var mainActivity: MainActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // With attachToRoot false the container only supplies layout parameters; the fragment
        // manager attaches the returned view.
        val root = inflater.inflate(R.layout.fragment_settings, container, false)
        // The cast throws if the host is not a MainActivity, and mainActivity must be set here
        // before the switch below reads its settings.
        mainActivity = requireActivity() as MainActivity

        root.findViewById<FrameLayout>(R.id.SettingsFrameLayout).addView(
            View.inflate(requireContext(), R.layout.settings_credits_item, null).apply {
                findViewById<View>(R.id.settings_credits_view).setOnClickListener(
                    SettingsClickListener(this@SettingsFragment, 3)
                )
            })

        root.findViewById<MaterialSwitch>(R.id.settings_theme_switch).apply {
            // The checked state is set before the listener is attached, so this initial value does
            // not trigger it.
            isChecked = mainActivity.settings.soundOn
            setOnCheckedChangeListener(
                SettingsToggleListener(this@SettingsFragment, 0)
            )
        }

        root.findViewById<View>(R.id.settings_game_score_reset_view).setOnClickListener(
            SettingsClickListener(this, 0)
        )

        root.findViewById<View>(R.id.settings_information_view).setOnClickListener(
            SettingsClickListener(this, 1)
        )

        root.findViewById<View>(R.id.settings_debug_view).setOnClickListener(
            SettingsClickListener(this, 2)
        )

        return root
    }
}
