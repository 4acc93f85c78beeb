package Rd

/** A component's dependencies as its factory was given them (shrunk name). */
class ComponentDependencies(@JvmField val dependencies: Map<Class<*>, Any?>)
