package ui

/** Gives its value when read. */
fun interface ValueSource {
    fun read(): Any?
}
