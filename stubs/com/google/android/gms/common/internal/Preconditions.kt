// Stand-in for Google Play services' Preconditions: checkState and checkNotNull.
package com.google.android.gms.common.internal

object Preconditions {
    @JvmStatic
    fun checkState(condition: Boolean, message: Any) {
        if (!condition) throw IllegalStateException(message.toString())
    }

    @JvmStatic
    fun <T> checkNotNull(reference: T?): T = reference ?: throw NullPointerException("null reference")
}
