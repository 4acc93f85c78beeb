package Sd

/** A provider of an instance (shrunk name). */
interface InstanceProvider {
    fun get(): Any
}
