package listeners

/** Told of each new value. */
fun interface ValueListener {
    fun onValue(value: Any?)
}
