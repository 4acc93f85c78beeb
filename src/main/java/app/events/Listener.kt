package app.events

/** Receives the ad SDK's events, errors or debug messages. */
fun interface Listener {
    fun onEvent(message: String)
}
