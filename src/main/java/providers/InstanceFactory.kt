package providers

/** Makes an instance on each call. */
interface InstanceFactory {
    fun get(): Any
}

/** Provides an instance. */
fun interface InstanceProvider {
    fun get(): Any?
}
