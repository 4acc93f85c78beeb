package Sd

/** A provider of an instance (shrunk name). */
interface b_2 {
    fun get(): Any
}
