// Stand-in for Firebase's TransportRegistrar: a(container) makes the transport factory for the container's
// application context (events go nowhere: no network).
package com.google.firebase.datatransport

import android.content.Context

class TransportFactory(val context: Context)

object TransportRegistrar {
    @JvmStatic
    fun a(container: K0.o_2) = TransportFactory(container.get(Context::class.java).applicationContext)
}
