// Stands in for the obfuscated r map that caches menu item wrappers: androidx.collection's ArrayMap.
package r

typealias WrapperCache<K, V> = androidx.collection.ArrayMap<K, V>
