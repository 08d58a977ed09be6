package app.ads

import android.util.Log
import app.common.Holder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Marks the holder's banner as loaded, so the footer keeps it.
 */
class BannerAdListener(val holder: Holder) : AdListener() {
    override fun onAdLoaded() {
        // Throws if the holder was made without a state; banner holders need one set first.
        holder.state!!.value = true
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("RoadSignsUnitedStates", "Banner failed to load: ${error.message}")
    }
}
