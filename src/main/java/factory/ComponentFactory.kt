package factory

/** Gives a component, or none. */
interface ComponentFactory {
    fun build(): Component?
}

/** A built component. */
interface Component
