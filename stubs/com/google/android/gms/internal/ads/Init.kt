// Stand-ins for Google Mobile Ads' internal start-up helpers: the flag store (zzbdc: zza(context) opens the
// stored flags, zzks; zzbet: the init-on-background-thread flags), its executors (zzcbc), its logger (zzcbn)
// and the mediation adapter creator (zzbpo).
package com.google.android.gms.internal.ads

import adsclient.AdsClientConfig
import android.content.Context
import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class zzbet(val key: String, val default: Boolean) {
    fun zze(): Any = AdsClientConfig.instance.flags.zza(this)

    companion object {
        @JvmField val zza = zzbet("gads:init:init_on_bg_thread", false)
        @JvmField val zzb = zzbet("gads:init:init_on_single_bg_thread", false)
    }
}

object zzbdc {
    @JvmField val zzks = zzbet("gads:init:bg_thread_enabled", true)

    @JvmStatic
    fun zza(context: Context) {
        AdsClientConfig.instance.flags.prefs = context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE)
    }
}

object zzcbc {
    @JvmField val zza: ExecutorService = Executors.newCachedThreadPool()
    @JvmField val zzb: ExecutorService = Executors.newSingleThreadExecutor()
}

object zzcbn {
    @JvmStatic fun zze(message: String) = Log.i("Ads", message)

    @JvmStatic fun zzg(message: String) = Log.w("Ads", message)

    @JvmStatic fun zzk(message: String, error: Throwable) = Log.e("Ads", message, error)
}

/** The adapter creator: the adapters Mobile Ads starts (only its own, no mediation). */
class zzbpo {
    fun adapters() = listOf("com.google.android.gms.ads.MobileAds")
}
