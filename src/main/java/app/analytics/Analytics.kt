package app.analytics

import android.os.Bundle
import app.common.Holder
import com.google.firebase.analytics.FirebaseAnalytics

object Analytics {
    /**
     * Logs the event with each parameter as a string under its key.
     */
    fun logEvent(analytics: FirebaseAnalytics, name: String, vararg params: Holder) {
        val bundle = Bundle()
        for (param in params) {
            // A repeated key keeps its last value, as Bundle replaces earlier entries.
            bundle.putString(param.key, param.value)
        }
        analytics.logEvent(name, bundle)
    }
}
