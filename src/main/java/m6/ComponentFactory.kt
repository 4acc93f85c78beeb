package m6

/** Makes a component (shrunk name). */
interface ComponentFactory {
    fun create(): Any
}
