package dispatch

/** A queue that runs steps in order (Firestore's AsyncQueue as a stream observer sees it). */
fun interface TaskDispatcher {
    fun dispatch(step: Runnable)
}
