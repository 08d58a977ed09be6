// Stand-in for Google Analytics' IBundleReceiver: receives a bundle back from the measurement service.
package com.google.android.gms.internal.measurement

import android.os.Bundle

fun interface zzdi {
    fun zza(bundle: Bundle)
}
