package Rd

/** A component's dependencies as its factory was given them (shrunk name). */
class k_2(@JvmField val dependencies: Map<Class<*>, Any?>)
