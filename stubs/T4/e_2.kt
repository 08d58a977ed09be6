// Stand-in for Firebase's ComponentFactory: builds a component from the container.
package T4

fun interface e_2 {
    fun a(container: K0.o_2): Any
}
