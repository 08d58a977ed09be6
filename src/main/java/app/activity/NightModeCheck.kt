package app.activity

import android.content.res.Configuration
import android.content.res.Resources

/**
 * Returns true only when the configuration's night bits equal NIGHT_YES; undefined or no counts as
 * false.
 */
internal object NightModeCheck : (Resources) -> Boolean {

    override fun invoke(res: Resources): Boolean {
        return (res.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
    }
}
