package app.ads

/** Tracks load requests: [emit] records a failed load's ad id and location. */
class RequestTracker {
    /** The (ad id, location) pairs emitted, in order. */
    val emitted: MutableList<Pair<String, String>> = java.util.Collections.synchronizedList(ArrayList())

    fun emit(id: String, location: String) {
        Logger2.info("Load failed: adId=$id, location=$location", null)
        emitted.add(id to location)
    }
}
