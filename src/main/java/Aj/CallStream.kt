package Aj

/** A call's method: its name in [c]. */
class CallMethod(@JvmField val c: Any?)

/** Where a stream's header frames are written, one writer at a time ([w] is the lock). */
class HeaderSink {
    @JvmField
    val w = Any()

    @JvmField
    val frames = ArrayList<Pair<Any?, String>>()
}

/** A stream of a call: its method [j], header sink [n], and [q] once the payload went into the path. */
class CallStream(@JvmField val j: CallMethod, @JvmField val n: HeaderSink) {
    @JvmField
    var q: Boolean = false
}
