// Stand-in for Google Play services' Preconditions: k = checkState(condition, message) with the arguments
// swapped, i = checkNotNull.
package com.google.android.gms.common.internal

object D_2 {
    @JvmStatic
    fun k(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }

    @JvmStatic
    fun <T> i(reference: T?): T = reference ?: throw NullPointerException("null reference")
}
