// Stand-in for Firebase's component factory (shrunk name Pc.e_2): makes a component from the container.
package Pc

interface e_2 {
    fun g(container: t_2): Any?
}
