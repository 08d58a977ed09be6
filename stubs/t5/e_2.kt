// Obfuscated name (t5.e_2) of the stdlib's AbstractMap: the real class.
package t5

typealias e_2<K, V> = kotlin.collections.AbstractMap<K, V>
