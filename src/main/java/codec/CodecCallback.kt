package codec

/**
 * The flush bookkeeping of an asynchronous codec callback: the flushes still pending, whether it
 * shut down, and the error a flush left.
 */
class CodecCallback {
    val lock = Any()
    var shutDown = false
    var pendingCount = 0L
    var pendingError: IllegalStateException? = null

    /** The last pending flush finished: nothing is left waiting. */
    fun completePending() {
        pendingError = null
    }
}
