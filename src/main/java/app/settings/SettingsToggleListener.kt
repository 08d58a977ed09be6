/*
 * Switch handler whose target is cast by kind. Kind 0 takes a SettingsFragment and stores the
 * sound flag both in the settings object and in its preferences. Any other kind takes a Chip and
 * passes the change to chip.t when that is non-null.
 */
package app.settings

import android.widget.CompoundButton
import common.AppSettings
import com.google.android.material.chip.Chip
import com.google.android.material.chip.t
import net.prirenia.roadsignsunitedstates.MainActivity

class SettingsToggleListener(
    val target: Any,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> { // toggleSound onCheckedChangeListener
                val fragment = target as SettingsFragment
                val mainActivity: MainActivity = fragment.mainActivity
                val soundManager: AppSettings = mainActivity.settings
                // The field changes at once, while apply writes the preference asynchronously.
                soundManager.soundOn = isChecked
                soundManager.prefs.edit()
                    .putBoolean("soundOn_SHARED_PREFERENCES_KEY", isChecked)
                    .apply()
            }
            else -> { // The chip passes the change on to its own listener.
                val chip = target as Chip
                chip.t?.onCheckedChanged(compoundButton, isChecked)
            }
        }
    }
}
