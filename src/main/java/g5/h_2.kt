package g5

/** An event sink (shrunk name): keeps what it was given. */
class h_2 {
    @JvmField
    val events = ArrayList<Any?>()

    fun o(event: Any?) {
        events += event
    }
}
