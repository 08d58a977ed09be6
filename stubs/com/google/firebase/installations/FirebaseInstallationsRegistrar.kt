// Stand-in for Firebase's FirebaseInstallationsRegistrar: a(container) makes the installations component for the
// container's application context.
package com.google.firebase.installations

import android.content.Context
import com.google.firebase.components.ComponentContainer

class FirebaseInstallations(val context: Context)

object FirebaseInstallationsRegistrar {
    @JvmStatic
    fun a(container: ComponentContainer) = FirebaseInstallations(container.get(Context::class.java).applicationContext)
}
