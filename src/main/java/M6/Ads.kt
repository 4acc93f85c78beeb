package M6

/** The ad SDK's network client (shrunk name). */
typealias B9_2 = app.ads.NetworkService

/** The ad SDK's log (shrunk name). */
typealias Lc = app.ads.Logger2

/** A VAST fetch failure (shrunk name). */
typealias V9_2 = vast.VastException

/** A failure that carries a VAST error code [a] (shrunk name). */
abstract class g9_2(message: String?) : Exception(message) {
    abstract val a: Int?
}

/** An HTTP reply of the ad SDK's client (shrunk name): [a] successful, [b] the status code, [f] the body's text. */
class bc_2(@JvmField val a: Boolean, @JvmField val b: Int, @JvmField val f: Lazy<Any?>)

/** Where an ad shows (shrunk name). */
class AdLocation(@JvmField val location: String)

/** An ad's state as its forwarding listener keeps it (shrunk name): its [a] location, the listener [c] it forwards to, [h] shown, [k] loaded. */
class v5_2(@JvmField val a: AdLocation, @JvmField val c: K6.a_2) {
    @JvmField
    var h = false

    @JvmField
    var k = false

    companion object
}

/** A draw scope (shrunk name): [A] its size (packed floats), [O] sets it, [p] its transform. */
interface T1_2 {
    fun A(): Long

    fun O(size: Long)

    fun p(): Transform

    /** A draw transform: translate [g], rotate [l], scale [a]. */
    interface Transform {
        fun g(dx: Float, dy: Float)

        fun l(degrees: Float)

        fun a(sx: Float, sy: Float)
    }
}
