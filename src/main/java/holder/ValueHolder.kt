package holder

/** Holds one value. */
open class ValueHolder(@JvmField var value: Any?) {
    /** A task and the queue it runs on; a store and the reference written to it. */
    @JvmField var task: Any? = null
    @JvmField var queue: Any? = null
    @JvmField var target: Any? = null
    @JvmField var reference: Any? = null
}
