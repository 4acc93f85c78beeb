package app.alloc

/** Makes instances of a type. */
interface Allocator<T> {
    fun newInstance(): T
}
