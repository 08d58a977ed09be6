// Obfuscated name (t5.a_2) of the stdlib's AbstractCollection: the real class.
package t5

typealias a_2<E> = kotlin.collections.AbstractCollection<E>
