package builder

import factory.Component

/** Builds a component, or none. */
fun interface ComponentBuilder {
    fun build(): Component?
}
