package listeners

/** Listeners by key. */
class ListenerRegistry {
    val listeners = HashMap<Any, Any>()
}
