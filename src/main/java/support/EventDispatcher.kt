package support

/** Posts events on its handler's thread to its listener. */
open class EventDispatcher {
    /** An android.os.Handler, or null when events are dropped. */
    @JvmField
    var handler: Any? = null

    @JvmField
    var listener: ((Long) -> Unit)? = null
}
