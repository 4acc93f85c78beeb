package androidx.lifecycle

/** A lifecycle as a pending observer sees it (shrunk name): its state [d]; [a] adds the observer. */
class w_2(@JvmField var d: Lifecycle.State) {
    @JvmField
    val observers = ArrayList<p_2>()

    fun a(observer: p_2) {
        observers += observer
    }
}

/** An observer waiting on the lifecycle [a] (shrunk name). */
class p_2(@JvmField val a: w_2)
