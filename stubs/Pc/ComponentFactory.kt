// Stand-in for Firebase's component factory: makes a component from the container.
package Pc

interface ComponentFactory {
    fun g(container: ComponentContainer): Any?
}
