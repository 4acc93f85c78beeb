package registry

import modules.Module

/** Modules by their class. */
class Registry {
    @JvmField
    val modules: MutableMap<Class<*>, Any?> = HashMap()

    /** Property names with the types they are registered under. */
    @JvmField
    val properties: MutableMap<String, Array<*>> = HashMap()

    fun register(name: String, types: Array<*>) {
        properties[name] = types
    }

    companion object {
        /** Registers [entry] in [module]. */
        @JvmStatic
        fun register(module: Module, entry: Any) {
            module.entries.add(entry)
        }
    }

    /** [register], under the name app.media.Adapter calls. */
    fun addProperty(name: String, types: Array<*>) = register(name, types)
}
