package registry

/** Modules by their class. */
class Registry {
    @JvmField
    val modules: MutableMap<Class<*>, Any?> = HashMap()
}
