package androidx.lifecycle

/** A lifecycle as a pending observer sees it: its state [d]; [a] adds the observer. */
class ObservedLifecycle(@JvmField var d: Lifecycle.State) {
    @JvmField
    val observers = ArrayList<PendingObserver>()

    fun a(observer: PendingObserver) {
        observers += observer
    }
}

/** An observer waiting on the lifecycle [a]. */
class PendingObserver(@JvmField val a: ObservedLifecycle)
