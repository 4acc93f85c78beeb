package app.events

/** Reports the ad SDK's errors. */
fun interface Reporter {
    fun report(error: Throwable)
}
