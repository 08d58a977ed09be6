// Stand-in for Firebase Analytics: one instance per process; logEvent keeps each event (name, parameters) in
// logged, in order, and writes it to the log. Nothing is sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    val logged = ArrayList<Pair<String, Bundle>>()

    fun logEvent(name: String, params: Bundle?) {
        val bundle = params ?: Bundle()
        // No name check here; Firebase drops events with invalid names.
        logged.add(name to bundle)
        Log.d("FA", "Logging event: $name, $bundle")
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
