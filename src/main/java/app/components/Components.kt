package app.components

/** What a component is made from. */
interface ComponentContainer

/** Makes a component from its container. */
interface ComponentRegistrar {
    fun create(t: ComponentContainer): Any?
}

/** A component's registrar, created inside a trace section. */
class TraceContext(@JvmField val registrar: ComponentRegistrar)
