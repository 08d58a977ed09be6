package ads.consent

import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Logs the state of each ad adapter once Mobile Ads has started.
 */
class InitCompleteListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        // Logs every adapter, ready or not; nothing here reacts to an adapter that failed.
        for ((name, adapter) in status.adapterStatusMap) {
            Log.d("RoadSignsUnitedStates", "$name: ${adapter.description}")
        }
    }
}
