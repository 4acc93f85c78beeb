package callbacks

/** Hands [drawable] to [callback] when run ([kind] 20: on the main thread). */
class DrawableCallback(@JvmField val kind: Int, private val callback: (Any?) -> Any?, private val drawable: Any?) : Runnable {
    override fun run() {
        callback(drawable)
    }
}
