package settings

import android.content.Context
import android.content.SharedPreferences

/** One preferences file for settings, wallet, purchases and the sign filter. */
open class PreferencesHolder(context: Context) {
    /**
     * The file name and private mode must stay fixed, or previously stored values are no longer
     * found.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("RoadSignsUnitedStates", Context.MODE_PRIVATE)
}
