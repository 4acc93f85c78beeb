package listeners

/** Called with an event. */
interface EventCallback {
    fun invoke(event: Any?)
}
