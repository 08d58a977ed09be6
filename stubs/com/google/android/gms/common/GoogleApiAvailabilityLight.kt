// Stand-in for Google Play services' GoogleApiAvailabilityLight: isGooglePlayServicesAvailable is 0 (success)
// when the Play services package is installed at the given version or later, 1 when it is missing, 2 when it
// is older.
package com.google.android.gms.common

import android.content.Context
import android.content.pm.PackageManager

class GoogleApiAvailabilityLight {
    fun isGooglePlayServicesAvailable(context: Context, minVersion: Int): Int = try {
        val info = context.packageManager.getPackageInfo("com.google.android.gms", 0)
        // A disabled package gives 0 here, not 3.
        if (info.longVersionCode >= minVersion) 0 else 2
    } catch (e: PackageManager.NameNotFoundException) {
        1
    }

    companion object {
        private val instance = GoogleApiAvailabilityLight()

        @JvmStatic
        fun getInstance() = instance
    }
}
