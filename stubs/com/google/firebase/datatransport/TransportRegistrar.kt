// Stand-in for Firebase's TransportRegistrar: a(container) makes the transport factory for the container's
// application context (events go nowhere: no network).
package com.google.firebase.datatransport

import android.content.Context
import com.google.firebase.components.ComponentContainer

class TransportFactory(val context: Context)

object TransportRegistrar {
    @JvmStatic
    fun a(container: ComponentContainer) = TransportFactory(container.get(Context::class.java).applicationContext)
}
