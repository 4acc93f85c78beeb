package requests

/** A request a tracker holds; clear() releases what it loaded. */
interface TrackedRequest {
    fun clear()
}
