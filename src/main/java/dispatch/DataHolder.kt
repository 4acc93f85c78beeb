package dispatch

/** A stream observer's state: the queue its steps run on (a TaskDispatcher). */
class DataHolder {
    @JvmField
    var queue: Any? = null
}
