// Stand-in for Firebase's FirebaseInstallationsRegistrar: a(container) makes the installations component for the
// container's application context.
package com.google.firebase.installations

import android.content.Context

class FirebaseInstallations(val context: Context)

object FirebaseInstallationsRegistrar {
    @JvmStatic
    fun a(container: K0.o_2) = FirebaseInstallations(container.get(Context::class.java).applicationContext)
}
