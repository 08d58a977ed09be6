// Stand-in for Firebase's ComponentContainer: the components a factory is built from.
package K0

interface o_2 {
    fun <T> get(type: Class<T>): T
}
