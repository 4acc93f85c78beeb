package app.firebase.tasks

/** Firestore's client: its local store and async queue; it takes no work once terminated. */
class QueryClient(@JvmField val localStore: Any?, @JvmField val asyncQueue: Any?) {
    @Volatile
    @JvmField
    var terminated = false

    fun verifyNotTerminated() {
        check(!terminated) { "The client has already been terminated" }
    }
}
