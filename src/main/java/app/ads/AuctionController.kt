package app.ads

/** An auctioned ad's controller: each state dispatched to it (such as [AdExpired]) goes to [onState]. */
class AuctionController(private val onState: (AdState) -> Unit) {
    fun dispatch(state: AdState) {
        onState(state)
    }
}

/** Runs the back-gesture easing [this] towards [index] with [spec] (ExpiryContinuation.dismiss): no gesture reaches it here. */
internal fun A.BackProgressListener.b(index: Int, spec: Any?) {}
