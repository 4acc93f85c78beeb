package app.jobs

import app.common.CommonResult

/** Told of each result its subscriptions get. */
fun interface Listener {
    fun onEvent(result: CommonResult, last: Boolean)
}

/** Listeners told of each result under [lock] (SwitchRunnable 23). */
class Subscriptions {
    @JvmField
    val lock = Any()

    @JvmField
    val listeners = ArrayList<Listener>()
}

/** A task whose [state] holds its result once done (a cancelled one's is a futures.CancelledResult). */
class ObservableTask<T> {
    class State(@JvmField val result: Any?)

    @Volatile
    @JvmField
    var state = State(null)
}

/** A token handed to a dispatcher. */
class Token(@JvmField val id: Any?)
