// Stand-in for Firebase's ComponentContainer: the components a factory is built from.
package com.google.firebase.components

interface ComponentContainer {
    fun <T> get(type: Class<T>): T
}
