// Stand-in for Google Play services' GoogleApiAvailabilityLight: checkAvailability is 0 (success) when the Play
// services package is installed at the given version or later, 1 when it is missing, 2 when it is older.
package playservices

import android.content.Context
import android.content.pm.PackageManager

class PlayServices {
    fun checkAvailability(context: Context, minVersion: Int): Int = try {
        val info = context.packageManager.getPackageInfo("com.google.android.gms", 0)
        if (info.longVersionCode >= minVersion) 0 else 2
    } catch (e: PackageManager.NameNotFoundException) {
        1
    }

    companion object {
        @JvmField val instance = PlayServices()
    }
}
