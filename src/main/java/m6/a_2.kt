package m6

/** Makes a component (shrunk name). */
interface a_2 {
    fun create(): Any
}
