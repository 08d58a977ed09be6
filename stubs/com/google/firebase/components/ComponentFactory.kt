// Stand-in for Firebase's ComponentFactory: builds a component from the container.
package com.google.firebase.components

fun interface ComponentFactory<T> {
    fun create(container: ComponentContainer): T
}
