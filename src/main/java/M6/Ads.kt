package M6

/** A failure that carries a VAST error code [a] (shrunk name). */
abstract class VastCodedException(message: String?) : Exception(message) {
    abstract val a: Int?
}

/** An HTTP reply of the ad SDK's client (shrunk name): [a] successful, [b] the status code, [f] the body's text. */
class HttpReply(@JvmField val a: Boolean, @JvmField val b: Int, @JvmField val f: Lazy<Any?>)

/** Where an ad shows (shrunk name). */
class AdLocation(@JvmField val location: String)

/** An ad's state as its forwarding listener keeps it (shrunk name): its [a] location, the listener [c] it forwards to, [h] shown, [k] loaded. */
class ForwardingAdState(@JvmField val a: AdLocation, @JvmField val c: K6.AdListener) {
    @JvmField
    var h = false

    @JvmField
    var k = false

    companion object
}

/** A draw scope (shrunk name): [A] its size (packed floats), [O] sets it, [p] its transform. */
interface DrawScopeRef {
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
