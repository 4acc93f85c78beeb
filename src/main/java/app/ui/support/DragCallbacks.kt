package app.ui.support

/** Takes a drag's delta along its axis. */
fun interface DragDeltaReceiver {
    fun onDelta(delta: Float)
}

/** A callback taking a float. */
fun interface FloatCallback {
    operator fun invoke(value: Float)
}
