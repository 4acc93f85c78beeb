package app.construct

/** Makes a value. */
interface Node2<T> {
    fun create(): T
}
