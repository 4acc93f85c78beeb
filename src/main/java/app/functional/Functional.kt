package app.functional

/** An event sent to a listener. */
interface ListenerEvent<L, R> {
    fun invoke(o: Any?)
}

/** A test applied to a value. */
interface ListenerSet<T> {
    fun apply(o: Any?): Any?
}
